/*
 * Stand-in for ExoPlayer's MediaLoadData under a renamed name: wraps the real value.
 */
package source;

public final class MediaLoadData {
    public final com.google.android.exoplayer2.source.MediaLoadData real;

    public MediaLoadData(com.google.android.exoplayer2.source.MediaLoadData real) {
        this.real = real;
    }
}
