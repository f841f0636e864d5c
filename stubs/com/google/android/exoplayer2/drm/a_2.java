/*
 * Stand-in for ExoPlayer's DefaultDrmSession under its obfuscated name: wraps a real DrmSession;
 * b(dispatcher) releases it (a null dispatcher reports the release to no one).
 */
package com.google.android.exoplayer2.drm;

public class a_2 {
    public final DrmSession session;

    public a_2(DrmSession session) {
        this.session = session;
    }

    public void b(e_2.a_2 dispatcher) {
        session.release(dispatcher != null ? dispatcher.dispatcher : null);
    }
}
