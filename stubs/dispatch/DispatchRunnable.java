/*
 * Stand-in for an SDK's posted event task (SDK internal, not served): in mode 1 it hands the payload
 * to the owner's event listener; the extra argument is unused.
 */
package dispatch;

import internal.EventListener;
import internal.EventPayload;

public final class DispatchRunnable implements Runnable {
    public final Object owner;
    public final Object payload;
    public final int mode;

    public DispatchRunnable(Object owner, Object payload, int mode, Object extra) {
        this.owner = owner;
        this.payload = payload;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            ((EventListener) ((app.media.ViewTracker) owner).sink).onEvent((EventPayload) payload);
        }
    }
}
