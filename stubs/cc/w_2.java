/*
 * Stand-in for ExoPlayer's VideoSize under its obfuscated name: wraps the real value.
 */
package cc;

public final class w_2 {
    public final com.google.android.exoplayer2.video.VideoSize real;

    public w_2(com.google.android.exoplayer2.video.VideoSize real) {
        this.real = real;
    }
}
