/*
 * Stand-in for the Transcoder library's DefaultVideoStrategy under a renamed name: the output
 * video's resizer, frame rate, bit rate (Long.MIN_VALUE: the encoder's choice), key frame interval
 * in seconds and MIME type.
 */
package app.encoder;

import app.resize.Resizer;

public class BasicVideoEncoder {
    public final Resizer resizer;
    public final int frameRate;
    public final long bitRate;
    public final float keyFrameInterval;
    public final String mimeType;

    public BasicVideoEncoder(Builder builder) {
        this.resizer = builder.resizer;
        this.frameRate = builder.frameRate;
        this.bitRate = builder.bitRate;
        this.keyFrameInterval = builder.keyFrameInterval;
        this.mimeType = builder.mimeType;
    }

    public static class Builder {
        public Resizer resizer;
        public int frameRate = 30;
        public long bitRate = Long.MIN_VALUE;
        public float keyFrameInterval = 3.0F;
        public String mimeType = "video/avc";

        public Builder(Resizer resizer) {
            this.resizer = resizer;
        }
    }
}
