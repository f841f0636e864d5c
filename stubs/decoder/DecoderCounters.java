/*
 * Stand-in for ExoPlayer's DecoderCounters under a renamed name: wraps the real value.
 */
package decoder;

public final class DecoderCounters {
    public final com.google.android.exoplayer2.decoder.DecoderCounters real;

    public DecoderCounters(com.google.android.exoplayer2.decoder.DecoderCounters real) {
        this.real = real;
    }
}
