/*
 * Stand-in for ExoPlayer's DecoderReuseEvaluation under its obfuscated name: wraps the real value.
 */
package oa;

public final class g_2 {
    public final com.google.android.exoplayer2.decoder.DecoderReuseEvaluation real;

    public g_2(com.google.android.exoplayer2.decoder.DecoderReuseEvaluation real) {
        this.real = real;
    }
}
