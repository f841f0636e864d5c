/*
 * Stand-in for ExoPlayer's ExoPlaybackException under its obfuscated name: carries the real one as
 * its cause.
 */
package playback;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class x0_2 extends Exception {
    public x0_2(ExoPlaybackException real) {
        super(real);
    }
}
