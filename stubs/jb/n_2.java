/*
 * Stand-in for ExoPlayer's MediaLoadData under its obfuscated name: wraps the real value.
 */
package jb;

public final class n_2 {
    public final com.google.android.exoplayer2.source.MediaLoadData real;

    public n_2(com.google.android.exoplayer2.source.MediaLoadData real) {
        this.real = real;
    }
}
