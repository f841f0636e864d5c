/*
 * Stand-in for ExoPlayer's PlaybackParameters under its obfuscated name.
 */
package playback;

import com.google.android.exoplayer2.PlaybackParameters;

public final class h1_2 extends PlaybackParams {
    public h1_2(PlaybackParameters real) {
        super(real);
    }
}
