/*
 * Stand-in for Mp4Composer under its obfuscated name: re-encodes the source video into the
 * destination with an optional filter (c), output size (d), bit rate (e), speed (i) and codec (k),
 * reporting to a listener (g). b() runs the work through Debian's ffmpeg program on a background
 * thread and calls the listener from there.
 */
package o5;

import android.util.Size;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.ArrayList;
import java.util.List;

public class g_2 {

    /** Listener: a completed, b failed, c progress (0..1). */
    public interface c_2 {
        void a();

        void b(Exception e);

        void c(double progress);
    }

    public final String a;
    public final String b;
    public p5.c_2 c;
    public Size d;
    public int e;
    public c_2 g;
    public float i = 1f;
    public n5.d_2 k = n5.d_2.AVC;

    public g_2(String srcPath, String destPath) {
        this.a = srcPath;
        this.b = destPath;
    }

    /** Starts composing on a background thread. */
    public g_2 b() {
        new Thread(this::run, "Mp4Composer").start();
        return this;
    }

    void run() {
        try {
            List<String> args = new ArrayList<>();
            args.add("-i");
            args.add(a);
            List<String> video = new ArrayList<>();
            if (c != null) {
                video.add(c.a());
            }
            if (i != 1f) {
                video.add(il.e_2.setpts(i));
            }
            if (d != null) {
                video.add("scale=" + d.getWidth() + ":" + d.getHeight());
            }
            video.add("scale=trunc(iw/2)*2:trunc(ih/2)*2");
            args.add("-map");
            args.add("0:v:0");
            args.add("-vf");
            args.add(String.join(",", video));
            args.add("-c:v");
            args.add(k.encoder);
            args.add("-pix_fmt");
            args.add("yuv420p");
            if (e > 0) {
                args.add("-b:v");
                args.add(String.valueOf(e));
            }
            if (FFmpeg.hasStream(a, "a")) {
                args.add("-map");
                args.add("0:a:0");
                if (i != 1f) {
                    args.add("-af");
                    args.add(il.e_2.atempo(i));
                }
                args.add("-c:a");
                args.add("aac");
            }
            args.add(b);
            int rc = FFmpeg.execute(args.toArray(new String[0]));
            if (g == null) {
                return;
            }
            if (rc == FFmpeg.RETURN_CODE_SUCCESS) {
                g.c(1.0);
                g.a();
            } else {
                g.b(new RuntimeException("ffmpeg exited with " + rc));
            }
        } catch (RuntimeException e) {
            if (g != null) {
                g.b(e);
            }
        }
    }
}
