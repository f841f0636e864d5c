/*
 * Stand-in for ExoPlayer's TimestampAdjuster under a renamed name: wraps the real one.
 */
package internal;

public final class TimeAdjuster {
    public final com.google.android.exoplayer2.util.TimestampAdjuster real;

    public TimeAdjuster(com.google.android.exoplayer2.util.TimestampAdjuster real) {
        this.real = real;
    }
}
