/*
 * Stand-in for the Transcoder library's DefaultDataSource under its obfuscated name: a media file
 * read whole or in part; a() gives its length in microseconds, measured with ffprobe.
 */
package ol;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.List;
import java.util.Locale;

public abstract class e_2 implements c_2 {
    public final String path;
    private long durationUs = -2;

    protected e_2(String path) {
        this.path = path;
    }

    public long a() {
        if (durationUs == -2) {
            long ms = FFmpeg.probeDurationMs(path);
            durationUs = ms < 0 ? -1 : ms * 1000;
        }
        return durationUs;
    }

    @Override
    public long lengthUs() {
        return a();
    }

    @Override
    public boolean has(String stream) {
        return FFmpeg.hasStream(path, stream);
    }

    @Override
    public void input(List<String> args, long startUs, long endUs) {
        if (startUs > 0) {
            args.add("-ss");
            args.add(seconds(startUs));
        }
        if (endUs >= 0) {
            args.add("-t");
            args.add(seconds(endUs - Math.max(0, startUs)));
        }
        args.add("-i");
        args.add(path);
    }

    static String seconds(long us) {
        return String.format(Locale.US, "%.6f", us / 1_000_000.0);
    }
}
