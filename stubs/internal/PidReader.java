/*
 * Stand-in for ExoPlayer's TsExtractor.PmtReader under a renamed name: the reader of one program's
 * map table. Once its section arrives the extractor has one table less to wait for.
 */
package internal;

public final class PidReader implements SectionConsumer {
    public final StreamExtractor extractor;
    public final int pid;

    public PidReader(StreamExtractor extractor, int pid) {
        this.extractor = extractor;
        this.pid = pid;
    }

    @Override
    public void onSectionStart(TimeAdjuster timeAdjuster, TrackOutputSink output, TrackIdSource idSource) {
    }

    @Override
    public void parseSection(ByteParser data) {
        if (extractor.pendingCount > 0) {
            extractor.pendingCount--;
        }
    }
}
