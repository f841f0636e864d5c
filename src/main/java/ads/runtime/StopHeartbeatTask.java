/*
 * Ends the tracked session only if the scheduler's host is still paused, and then clears the
 * scheduler's pending future.
 */
package ads.runtime;

public class StopHeartbeatTask implements Runnable {
    public final HeartbeatScheduler scheduler;

    public StopHeartbeatTask(HeartbeatScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        if (scheduler.host.paused) {
            Sdk.controller().sessionTracker().endSession();
            scheduler.pendingFuture = null;
        }
    }
}
