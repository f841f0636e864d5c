/*
 * Stand-in for ExoPlayer's DecoderReuseEvaluation under a renamed name: wraps the real value.
 */
package decoder;

public final class DecoderReuseEvaluation {
    public final com.google.android.exoplayer2.decoder.DecoderReuseEvaluation real;

    public DecoderReuseEvaluation(com.google.android.exoplayer2.decoder.DecoderReuseEvaluation real) {
        this.real = real;
    }
}
