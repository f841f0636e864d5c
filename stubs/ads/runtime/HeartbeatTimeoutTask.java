/*
 * Stand-in for AdColony's heartbeat timeout check under a renamed name (ad SDK, not served): when
 * the heartbeat it was scheduled for is still waiting on this check once the timeout has passed,
 * the heartbeat is marked inactive.
 */
package ads.runtime;

public class HeartbeatTimeoutTask implements Runnable {
    public final Heartbeat heartbeat;
    public final TaskRunner.Timeout timeout;

    public HeartbeatTimeoutTask(Heartbeat heartbeat, TaskRunner.Timeout timeout) {
        this.heartbeat = heartbeat;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        if (heartbeat.scheduledTask == this && timeout.isExpired()) {
            heartbeat.active = false;
        }
    }
}
