/*
 * Stand-in for the mp4composer library's composer (not served): start re-encodes the source into
 * the destination on a background thread with Debian's ffmpeg program, at the given bitrate and
 * format, with the filter's stamp burnt in; the listener hears completion (a) or failure (b).
 */
package app.mp4;

import android.graphics.Bitmap;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.mp4.filter.WatermarkFilter;
import app.mp4.format.VideoFormat;

public class VideoComposer {
    public final String sourcePath;
    public final String destinationPath;
    public WatermarkFilter filter;
    /** Bits per second; 0 leaves it to the encoder. */
    public int bitrate;
    public o5.g_2.c_2 listener;
    public VideoFormat videoFormat = VideoFormat.AVC;

    public VideoComposer(String sourcePath, String destinationPath) {
        this.sourcePath = sourcePath;
        this.destinationPath = destinationPath;
    }

    public void start() {
        new Thread(this::compose, "VideoComposer").start();
    }

    void compose() {
        File stamp = null;
        try {
            List<String> args = new ArrayList<>(Arrays.asList("-i", sourcePath));
            if (filter != null) {
                stamp = File.createTempFile("stamp", ".png");
                try (OutputStream out = new FileOutputStream(stamp)) {
                    filter.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                args.addAll(Arrays.asList("-i", stamp.getAbsolutePath(), "-filter_complex", filter.overlay()));
            }
            args.addAll(Arrays.asList("-c:v", videoFormat.encoder, "-pix_fmt", "yuv420p"));
            if (bitrate > 0) {
                args.addAll(Arrays.asList("-b:v", String.valueOf(bitrate)));
            }
            args.addAll(Arrays.asList("-c:a", "copy", destinationPath));
            int rc = FFmpeg.execute(args.toArray(new String[0]));
            if (listener == null) {
                return;
            }
            if (rc == FFmpeg.RETURN_CODE_SUCCESS) {
                listener.c(1.0);
                listener.a();
            } else {
                listener.b(new IOException("ffmpeg exited with " + rc));
            }
        } catch (IOException e) {
            if (listener != null) {
                listener.b(e);
            }
        } finally {
            if (stamp != null && !stamp.delete()) {
                stamp.deleteOnExit();
            }
        }
    }
}
