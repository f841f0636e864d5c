/*
 * Stand-in for ExoPlayer's SectionPayloadReader under a renamed name: set up for a stream, then
 * handed each complete PSI section.
 */
package internal;

public interface SectionConsumer {
    void onSectionStart(TimeAdjuster timeAdjuster, TrackOutputSink output, TrackIdSource idSource);

    void parseSection(ByteParser data);
}
