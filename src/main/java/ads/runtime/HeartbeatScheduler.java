/*
 * Holds the state that heartbeat tasks share: the host fragment, whose paused flag they check, a
 * single-thread scheduled executor, and the futures of scheduled work.
 */
package ads.runtime;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class HeartbeatScheduler {
    public final app.ui2.ClipFragment host;

    public final ScheduledExecutorService executor;

    public ScheduledFuture<?> heartbeatFuture;
    public ScheduledFuture<?> pendingFuture;

    public HeartbeatScheduler(app.ui2.ClipFragment host) {
        this.host = host;
        executor = Executors.newSingleThreadScheduledExecutor();
    }
}
