/*
 * MediaDrm event listener that posts each event as a message to a handler, so the event is
 * processed on that handler's thread rather than on the thread MediaDrm calls back on.
 */
package app.drm;

import android.media.MediaDrm;
import android.os.Handler;
import android.os.Message;

import java.util.Objects;

public final class DrmEventForwarder implements MediaDrm.OnEventListener {
    public final com.google.android.exoplayer2.drm.j_2 session;
    public final com.google.android.exoplayer2.drm.i_2.b_2 playbackCallback;

    public DrmEventForwarder(com.google.android.exoplayer2.drm.j_2 session,
            com.google.android.exoplayer2.drm.i_2.b_2 playbackCallback) {
        this.session = session;
        this.playbackCallback = playbackCallback;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int eventType, int extra, byte[] data) {
        com.google.android.exoplayer2.drm.j_2 instance1 = this.session;
        com.google.android.exoplayer2.drm.i_2.b_2 callbackInstance = this.playbackCallback;
        Objects.requireNonNull(instance1);
        // The stored callback is cast to b_2.b_3 without a check, so it must be that type, and its
        // outer object's x handler must be set or requireNonNull throws.
        com.google.android.exoplayer2.drm.b_2.b_3 sessionCallback =
                (com.google.android.exoplayer2.drm.b_2.b_3) callbackInstance;
        Handler handlerInstance1 = sessionCallback.this$0.x;
        Objects.requireNonNull(handlerInstance1);
        // Only the event type and session id are passed on, as the message's what and obj; extra
        // and data are not forwarded.
        Message message = handlerInstance1.obtainMessage(eventType, sessionId);
        message.sendToTarget();
    }
}
