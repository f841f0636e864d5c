/*
 * Stand-in for the mp4composer library's video format (not served): the output codec, named as
 * ffmpeg's encoder for it.
 */
package app.mp4.format;

public enum VideoFormat {
    AVC("libx264"),
    HEVC("libx265"),
    MPEG4("mpeg4"),
    H263("h263");

    public final String encoder;

    VideoFormat(String encoder) {
        this.encoder = encoder;
    }
}
