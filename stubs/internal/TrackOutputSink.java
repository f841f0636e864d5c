/*
 * Stand-in for ExoPlayer's ExtractorOutput under a renamed name: wraps the real one.
 */
package internal;

public final class TrackOutputSink {
    public final com.google.android.exoplayer2.extractor.ExtractorOutput real;

    public TrackOutputSink(com.google.android.exoplayer2.extractor.ExtractorOutput real) {
        this.real = real;
    }
}
