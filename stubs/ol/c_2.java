/*
 * Stand-in for the Transcoder library's DataSource under its obfuscated name: one piece of media
 * that the transcode builder (il.e_2.b_2) reads, turned into an input of Debian's ffmpeg program.
 */
package ol;

import java.util.List;

public interface c_2 {
    /** Adds ffmpeg input options that read this source from startUs to endUs (endUs < 0: to its end). */
    void input(List<String> args, long startUs, long endUs);

    /** The source's length in microseconds, -1 when unknown. */
    long lengthUs();

    /** Whether the source holds a stream of the given ffmpeg type ("a" or "v"). */
    boolean has(String stream);
}
