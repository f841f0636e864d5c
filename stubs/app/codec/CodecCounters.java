/*
 * Stand-in for ExoPlayer's DecoderCounters under a renamed name: counts of a decoder's work,
 * handed to a video listener when the decoder is disabled.
 */
package app.codec;

public class CodecCounters {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
