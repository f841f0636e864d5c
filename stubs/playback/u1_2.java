/*
 * Stand-in for ExoPlayer's SimpleExoPlayer under its obfuscated name: a real SimpleExoPlayer with
 * the obfuscated members the decompiled callers use handed on to the real ones. b_2 is its
 * Builder.
 */
package playback;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;

public class u1_2 extends SimpleExoPlayer implements l1_2 {

    protected u1_2(SimpleExoPlayer.Builder builder) {
        super(builder);
    }

    public static final class b_2 {
        public final SimpleExoPlayer.Builder real;

        public b_2(Context context) {
            this.real = new SimpleExoPlayer.Builder(context);
        }

        public u1_2 a() {
            return new u1_2(real);
        }
    }

    /** isPlaying. */
    public boolean C() {
        return isPlaying();
    }

    /** getPlaybackState. */
    public int B() {
        return getPlaybackState();
    }

    /** getCurrentPosition. */
    public long i() {
        return getCurrentPosition();
    }

    /** getCurrentWindowIndex. */
    public int d() {
        return getCurrentWindowIndex();
    }

    /** seekTo(windowIndex, positionMs). */
    public void k(int windowIndex, long positionMs) {
        seekTo(windowIndex, positionMs);
    }

    /** setPlayWhenReady. */
    public void z(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** stop(reset). */
    public void o(boolean reset) {
        stop(reset);
    }

    /** setRepeatMode. */
    public void G(int repeatMode) {
        setRepeatMode(repeatMode);
    }

    /** addAnalyticsListener. */
    public void g0(AnalyticsListener listener) {
        addAnalyticsListener(listener);
    }

    /** Sets the media source, keeping or resetting the position, and prepares the player. */
    public void l0(MediaSource mediaSource, boolean resetPosition) {
        setMediaSource(mediaSource, resetPosition);
        prepare();
    }
}
