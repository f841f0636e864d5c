/*
 * Stand-in for ExoPlayer's TsPayloadReader.TrackIdGenerator under a renamed name: wraps the real
 * one.
 */
package internal;

public final class TrackIdSource {
    public final com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator real;

    public TrackIdSource(com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator real) {
        this.real = real;
    }
}
