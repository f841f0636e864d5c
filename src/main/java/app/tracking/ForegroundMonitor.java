/*
 * Holds a process-wide backgrounded flag and reacts only when it changes. When registered, each
 * change is pushed as a state string into the page of every created session through the script
 * bridge. When a listener is also set, returning to the foreground starts the update scheduler,
 * and going to the background cancels its pending runnable. setBackgrounded writes the flag before
 * dispatchStateToWebViews reads it, so the dispatch always sees the new value.
 */
package app.tracking;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;

import bridge.ScriptBridge;

import page.PageHandle;

import scheduling.UpdateScheduler;

import session.TrackedSession;

/**
 * Tracks foreground state for a process.
 */
public class ForegroundMonitor {

    @SuppressLint("StaticFieldLeak")
    public static ForegroundMonitor instance = new ForegroundMonitor();


    public boolean backgrounded;
    public Context context;
    public BroadcastReceiver receiver;
    public boolean registered;
    public ForegroundMonitor.Callback listener;

    public static void setBackgrounded(ForegroundMonitor _this, boolean isBackgrounded) {
        // Calls that repeat the current value do nothing, so neither the dispatch nor the
        // scheduler change fires twice.
        if (_this.backgrounded != isBackgrounded) {
            _this.backgrounded = isBackgrounded;
            if (_this.registered) {
                _this.dispatchStateToWebViews();
                if (_this.listener != null) {
                    // Updates run only while the app is in the foreground
                    if (!_this.backgrounded) {
                        UpdateScheduler.instance.start();
                    } else {
                        Handler handler = UpdateScheduler.handler;
                        // A null handler means nothing is pending; nulling it after removing the
                        // runnable records that the scheduler is stopped.
                        if (handler != null) {
                            handler.removeCallbacks(UpdateScheduler.updateRunnable);
                            UpdateScheduler.handler = null;
                        }
                    }
                }
            }
        }
    }

    public final void dispatchStateToWebViews() {
        final boolean isForeground = !backgrounded;
        for (TrackedSession activity : ActivityRegistry.INSTANCE.getCreatedActivities()) {
            String eventType = isForeground ? "foregrounded" : "backgrounded";
            PageHandle pageFactory = activity.pageHandle;
            // Sessions whose page reference has been cleared are skipped instead of being sent
            // setState.
            boolean pageActive = pageFactory.reference.get() != null;
            if (pageActive)
                ScriptBridge.instance.callMethod(pageFactory.getTarget(), "setState", eventType);
        }
    }

    public interface Callback {

    }
}
