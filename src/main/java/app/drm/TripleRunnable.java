/*
 * Runnable holding two targets and an argument. Mode 0 reports an Exception to an e_2 through m,
 * together with the a and b fields of an e_2.a_2. Any other mode delivers a MediaLoadInfo to a
 * SourceEventListener along with the dispatcher's index and period id.
 */
package app.drm;

import app.mediasource.MediaLoadInfo;
import app.mediasource.SourceEventListener;

public final class TripleRunnable implements Runnable {
    public final int mode;
    public final Object outer;
    public final Object outer_1;
    public final Object argument;

    public TripleRunnable(Object outer, Object userCallback, Object argument, int mode) {
        this.mode = mode;
        this.outer = outer;
        this.outer_1 = userCallback;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.google.android.exoplayer2.drm.e_2.a_2 dispatcher = (com.google.android.exoplayer2.drm.e_2.a_2) outer;
                com.google.android.exoplayer2.drm.e_2 track = (com.google.android.exoplayer2.drm.e_2) outer_1;
                java.lang.Exception exception = (java.lang.Exception) argument;
                // The exception is handed over as it is; this runnable neither wraps nor rethrows
                // it.
                track.m(dispatcher.a, dispatcher.b, exception);
                break;
            default:
                SourceEventListener.Dispatcher sourceDispatcher = (SourceEventListener.Dispatcher) outer;
                SourceEventListener listener = (SourceEventListener) outer_1;
                MediaLoadInfo loadEventInfo = (MediaLoadInfo) argument;
                // index and periodId are read when run() executes, not when the runnable is built,
                // so later changes to the dispatcher show up in the event.
                listener.onMediaEvent(sourceDispatcher.index, sourceDispatcher.periodId, loadEventInfo);
        }
    }
}
