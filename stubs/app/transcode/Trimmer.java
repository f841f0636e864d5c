/*
 * Stand-in for the Transcoder library's transcode builder under a renamed name: start() writes the
 * first video source (with the first audio source's sound) to outputPath through Debian's ffmpeg
 * program on a background thread, encoded as the video strategy says, and reports to the listener.
 */
package app.transcode;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.encoder.BasicVideoEncoder;
import app.source.InputSource;
import il.d_2;

public final class Trimmer {

    public static final int SUCCESS_TRANSCODED = 0;

    public static class Builder {
        public final String outputPath;
        public final List<InputSource> videoSources = new ArrayList<>();
        public final List<InputSource> audioSources = new ArrayList<>();
        public d_2 listener;
        public BasicVideoEncoder videoStrategy;

        public Builder(String outputPath) {
            this.outputPath = outputPath;
        }

        public Thread start() {
            Thread thread = new Thread(this::run, "transcode");
            thread.start();
            return thread;
        }

        void run() {
            try {
                if (videoSources.isEmpty()) {
                    throw new IllegalStateException("no video source");
                }
                List<String> args = new ArrayList<>();
                // Only the first video source and the first audio source are used and any further
                // ones are ignored, whereas the Transcoder library joins several sources one after
                // another into the output.
                InputSource video = videoSources.get(0);
                addInput(args, video);
                InputSource audio = audioSources.isEmpty() ? null : audioSources.get(0);
                if (audio != null && audio != video) {
                    addInput(args, audio);
                    args.add("-map");
                    args.add("0:v:0");
                    args.add("-map");
                    args.add("1:a:0?");
                } else if (audio == null) {
                    args.add("-an");
                }
                BasicVideoEncoder strategy = videoStrategy;
                args.add("-c:v");
                args.add("libx264");
                args.add("-pix_fmt");
                args.add("yuv420p");
                if (strategy != null) {
                    args.add("-r");
                    args.add(String.valueOf(strategy.frameRate));
                    args.add("-g");
                    args.add(String.valueOf(Math.max(1, Math.round(strategy.frameRate * strategy.keyFrameInterval))));
                    if (strategy.bitRate > 0) {
                        args.add("-b:v");
                        args.add(String.valueOf(strategy.bitRate));
                    }
                }
                if (audio != null) {
                    args.add("-c:a");
                    args.add("aac");
                }
                args.add(outputPath);
                int rc = FFmpeg.execute(args.toArray(new String[0]));
                if (listener == null) {
                    return;
                }
                if (rc == FFmpeg.RETURN_CODE_SUCCESS) {
                    listener.b(1.0);
                    // This stub always reports SUCCESS_TRANSCODED on success, whereas the
                    // Transcoder library can also report that no transcoding was needed.
                    listener.a(SUCCESS_TRANSCODED);
                } else if (rc == FFmpeg.RETURN_CODE_CANCEL) {
                    listener.d();
                } else {
                    listener.c(new RuntimeException("ffmpeg exited with " + rc));
                }
            } catch (RuntimeException e) {
                if (listener != null) {
                    listener.c(e);
                }
            }
        }

        static void addInput(List<String> args, InputSource source) {
            if (source.startUs > 0) {
                args.add("-ss");
                args.add(seconds(source.startUs));
            }
            if (source.endUs >= 0) {
                args.add("-t");
                args.add(seconds(source.endUs - source.startUs));
            }
            args.add("-i");
            args.add(source.path);
        }

        static String seconds(long us) {
            return String.format(Locale.US, "%.3f", us / 1_000_000.0);
        }
    }
}
