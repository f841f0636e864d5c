/*
 * Stand-in for ExoPlayer's MediaLoadData under a renamed name: wraps the real value.
 */
package app.mediasource;

public final class MediaLoadInfo {
    public final com.google.android.exoplayer2.source.MediaLoadData real;

    public MediaLoadInfo(com.google.android.exoplayer2.source.MediaLoadData real) {
        this.real = real;
    }
}
