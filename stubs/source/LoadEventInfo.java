/*
 * Stand-in for ExoPlayer's LoadEventInfo under a renamed name: wraps the real value.
 */
package source;

public final class LoadEventInfo {
    public final com.google.android.exoplayer2.source.LoadEventInfo real;

    public LoadEventInfo(com.google.android.exoplayer2.source.LoadEventInfo real) {
        this.real = real;
    }
}
