/*
 * Stand-in for ExoPlayer's internal PlaybackInfo under a renamed name: the fields that the
 * decompiled listener-set events hand on (e playback state, f error, l play-when-ready, n playback
 * parameters).
 */
package playback;

public final class PlaybackInfo {
    public final int e;
    public final x0_2 f;
    public final boolean l;
    public final h1_2 n;

    public PlaybackInfo(int e, x0_2 f, boolean l, h1_2 n) {
        this.e = e;
        this.f = f;
        this.l = l;
        this.n = n;
    }
}
