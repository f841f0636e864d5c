/*
 * Stand-in for ExoPlayer's DecoderCounters under its obfuscated name: wraps the real value.
 */
package oa;

public final class d_2 {
    public final com.google.android.exoplayer2.decoder.DecoderCounters real;

    public d_2(com.google.android.exoplayer2.decoder.DecoderCounters real) {
        this.real = real;
    }
}
