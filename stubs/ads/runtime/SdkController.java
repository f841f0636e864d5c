/*
 * Stand-in for AdColony's controller under a renamed name (ad SDK, not served): the heartbeat
 * interval in milliseconds, the session tracker and the messages sent to the SDK, kept in order.
 */
package ads.runtime;

import java.util.ArrayList;
import java.util.List;

public class SdkController {
    public long heartbeatInterval = 30000L;
    public final SessionTracker sessionTracker = new SessionTracker();
    public final List<SdkMessage> sent = new ArrayList<>();

    public SessionTracker sessionTracker() {
        return sessionTracker;
    }

    public synchronized void dispatch(SdkMessage message) {
        sent.add(message);
    }
}
