/*
 * Stand-in for Mp4Composer's VideoFormatMimeType under its obfuscated name: the output video codec,
 * with the MIME type and the ffmpeg encoder that writes it.
 */
package n5;

public enum d_2 {
    AVC("video/avc", "libx264");

    public final String mimeType;
    public final String encoder;

    d_2(String mimeType, String encoder) {
        this.mimeType = mimeType;
        this.encoder = encoder;
    }
}
