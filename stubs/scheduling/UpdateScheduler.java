/*
 * Stand-in for the ad measurement SDK's tree walker under a renamed name (ad SDK, not served):
 * while started, it runs updateRunnable every 200 ms on the main thread. handler is null while it
 * is stopped.
 */
package scheduling;

import android.os.Handler;
import android.os.Looper;

public class UpdateScheduler {
    public static final UpdateScheduler instance = new UpdateScheduler();
    public static final long INTERVAL_MS = 200L;

    public static Handler handler;
    public static int updates;

    public static final Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updates++;
            if (handler != null) {
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public void start() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            handler.post(updateRunnable);
        }
    }
}
