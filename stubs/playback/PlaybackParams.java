/*
 * Stand-in for ExoPlayer's PlaybackParameters under a renamed name: speed and pitch, handed on as
 * the real value.
 */
package playback;

import com.google.android.exoplayer2.PlaybackParameters;

public class PlaybackParams {
    public final PlaybackParameters real;

    public PlaybackParams(PlaybackParameters real) {
        this.real = real;
    }

    public float getSpeed() {
        return real.speed;
    }

    public float getPitch() {
        return real.pitch;
    }
}
