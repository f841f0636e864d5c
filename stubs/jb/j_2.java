/*
 * Stand-in for ExoPlayer's LoadEventInfo under its obfuscated name: wraps the real value.
 */
package jb;

public final class j_2 {
    public final com.google.android.exoplayer2.source.LoadEventInfo real;

    public j_2(com.google.android.exoplayer2.source.LoadEventInfo real) {
        this.real = real;
    }
}
