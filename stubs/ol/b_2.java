/*
 * Stand-in for the Transcoder library's TrimDataSource under its obfuscated name: the given source
 * read from startUs to endUs (microseconds from the source's start).
 */
package ol;

import java.util.List;

public class b_2 implements c_2 {
    public final c_2 source;
    public final long startUs;
    public final long endUs;

    public b_2(c_2 source, long startUs, long endUs) {
        this.source = source;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public void input(List<String> args, long start, long end) {
        long from = startUs + Math.max(0, start);
        long to = end < 0 ? endUs : Math.min(endUs, startUs + end);
        source.input(args, from, to);
    }

    @Override
    public long lengthUs() {
        return Math.max(0, endUs - startUs);
    }

    @Override
    public boolean has(String stream) {
        return source.has(stream);
    }
}
