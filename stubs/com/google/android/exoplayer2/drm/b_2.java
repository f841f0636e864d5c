/*
 * Stand-in for ExoPlayer's DefaultDrmSessionManager under its obfuscated name: wraps a real
 * DrmSessionManager. p_2 counts prepare calls, t is the playback looper, n holds the preacquired
 * session references, and a(...) acquires a session from the real manager. Its nested e_2 stands
 * in for a preacquired session reference: this$0 its manager, a its event dispatcher, b the
 * acquired session, c whether it was released.
 */
package com.google.android.exoplayer2.drm;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.util.HashSet;
import java.util.Set;

public class b_2 {
    public final DrmSessionManager manager;
    public int p_2;
    public Looper t;
    public final Set<e_2> n = new HashSet<>();
    /** The handler that MediaDrm events are posted to: what is the event type, obj the session id. */
    public Handler x;

    public b_2(DrmSessionManager manager) {
        this.manager = manager;
    }

    /** acquireSession */
    public DrmSession a(Looper playbackLooper, com.google.android.exoplayer2.drm.e_2.a_2 dispatcher, Format format,
                        boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        return manager.acquireSession(playbackLooper, dispatcher != null ? dispatcher.dispatcher : null, format);
    }

    public static class e_2 implements f_2.b_2 {
        public final b_2 this$0;
        public final com.google.android.exoplayer2.drm.e_2.a_2 a;
        public DrmSession b;
        public boolean c;

        public e_2(b_2 manager, com.google.android.exoplayer2.drm.e_2.a_2 dispatcher) {
            this.this$0 = manager;
            this.a = dispatcher;
        }

        @Override
        public void release() {
            if (c) {
                return;
            }
            if (b != null) {
                b.release(a != null ? a.dispatcher : null);
            }
            this$0.n.remove(this);
            c = true;
        }
    }

    /**
     * Stand-in for DefaultDrmSessionManager.MediaDrmEventHandler's feeder (MediaDrmEventListener):
     * posts each MediaDrm event to the manager's x handler.
     */
    public static class b_3 implements i_2.b_2 {
        public final b_2 this$0;

        public b_3(b_2 manager) {
            this.this$0 = manager;
        }

        @Override
        public void onEvent(ExoMediaDrm mediaDrm, @Nullable byte[] sessionId, int event, int extra, @Nullable byte[] data) {
            if (this$0.x != null) {
                this$0.x.obtainMessage(event, sessionId).sendToTarget();
            }
        }
    }
}
