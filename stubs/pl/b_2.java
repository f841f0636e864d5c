/*
 * Stand-in for the Transcoder library's DefaultVideoStrategy under its obfuscated name: how the
 * output video is encoded. Its builder (b_3) holds the resizer (a), bit rate (b, Long.MIN_VALUE
 * lets the encoder choose), frame rate (c), key frame interval in seconds (d) and MIME type (e).
 */
package pl;

public class b_2 {
    /** The bit rate value that leaves the choice to the encoder. */
    public static final long b = Long.MIN_VALUE;

    public final ql.c_2 resizer;
    public final long bitRate;
    public final int frameRate;
    public final float keyFrameInterval;
    public final String mimeType;

    public b_2(b_3 options) {
        this.resizer = options.a;
        this.bitRate = options.b;
        this.frameRate = options.c;
        this.keyFrameInterval = options.d;
        this.mimeType = options.e;
    }

    public static class b_3 {
        public ql.c_2 a;
        public long b = Long.MIN_VALUE;
        public int c = 30;
        public float d = 3.0f;
        public String e = "video/avc";

        public b_3(ql.c_2 resizer) {
            this.a = resizer;
        }
    }
}
