/*
 * Stand-in for ExoPlayer's ID3 tag decoder under a renamed name; only its frame filter is used:
 * it tells which frames (by tag version and the four id characters) to decode.
 */
package app.metadata;

public class TagDecoder {
    public interface FrameFilter {
        boolean matches(int version, int id0, int id1, int id2, int id3);
    }
}
