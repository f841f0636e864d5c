/*
 * Stand-in for ExoPlayer's MediaMetadata under its obfuscated name.
 */
package playback;

import com.google.android.exoplayer2.MediaMetadata;

public final class k1_2 {
    public final MediaMetadata real;

    public k1_2(MediaMetadata real) {
        this.real = real;
    }
}
