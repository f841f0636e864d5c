/*
 * Stand-in for the Transcoder library's BlankAudioDataSource under its obfuscated name: silence of
 * the given length in microseconds (ffmpeg's anullsrc).
 */
package ol;

import java.util.List;

public class a_2 implements c_2 {
    public final long durationUs;

    public a_2(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public void input(List<String> args, long startUs, long endUs) {
        long end = endUs < 0 ? durationUs : Math.min(endUs, durationUs);
        args.add("-f");
        args.add("lavfi");
        args.add("-t");
        args.add(e_2.seconds(end - Math.max(0, startUs)));
        args.add("-i");
        args.add("anullsrc=r=44100:cl=stereo");
    }

    @Override
    public long lengthUs() {
        return Math.max(0, durationUs);
    }

    @Override
    public boolean has(String stream) {
        return "a".equals(stream);
    }
}
