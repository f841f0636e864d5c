/*
 * Sends a heartbeat message and, once the controller is configured, schedules a timeout check
 * sized to the controller's heartbeat interval. HeartbeatTask keeps the shared Heartbeat and
 * records the check it schedules in that heartbeat's scheduledTask. HeartbeatMessage wraps a
 * payload object and stamps it with the current time.
 */
package ads.runtime;

import java.util.Date;
import java.util.Objects;

public class Heartbeat {

    public HeartbeatMessage payload;
    public Runnable scheduledTask;
    public final Runnable heartbeatTask;

    public boolean active;

    public Heartbeat() {
        active = true;
        heartbeatTask = new HeartbeatTask(this);
    }

    public static class HeartbeatMessage {
        public final JsonData payload;

        public HeartbeatMessage(JsonData payload, HeartbeatTask _hbt) {
            // Takes the nested "payload" object when input is non-null, otherwise a fresh empty
            // one, so the timestamp below always has an object to write into.
            this.payload = (Objects.nonNull(payload)) ? payload.optObject("payload") : new JsonData();
            JsonHelper.putString(this.payload, "heartbeatLastTimestamp", LogEntry.TIMESTAMP_FORMAT.format(new Date()));
        }

        @Override
        public String toString() {
            return payload.toString();
        }
    }

    public class HeartbeatTask implements Runnable {
        public final Heartbeat heartbeat;

        public HeartbeatTask(Heartbeat heartbeat) {
            this.heartbeat = heartbeat;
        }

        @Override
        public void run() {
            new SdkMessage("AdColony.heartbeat", 1).send();

            // Schedule the timeout check for this heartbeat
            if (Sdk.isConfigured()) {
                TaskRunner.Timeout timeout = new TaskRunner.Timeout(Sdk.controller().heartbeatInterval);
                // The assignment runs before runLater is called, so the heartbeat already holds
                // the pending check when it is queued; remaining() gives the delay left on the new
                // timeout.
                TaskRunner.runLater(heartbeat.scheduledTask = new HeartbeatTimeoutTask(heartbeat, timeout), timeout.remaining());
            }
        }
    }
}
