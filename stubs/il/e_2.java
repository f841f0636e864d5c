/*
 * Stand-in for the Transcoder library's TranscoderOptions under its obfuscated name. Its builder
 * (b_2) collects audio (b) and video (c) data sources, a listener (d), a video strategy (g) and a
 * speed interpolator (i); b() joins the pieces of each track one after another and writes them to
 * the output path through Debian's ffmpeg program on a background thread, reporting to the
 * listener from there.
 */
package il;

import com.arthenica.mobileffmpeg.FFmpeg;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class e_2 {

    /** TranscoderListener code for a finished transcode. */
    public static final int SUCCESS_TRANSCODED = 0;

    public static class b_2 {
        public final String a;
        public final List<ol.c_2> b = new ArrayList<>();
        public final List<ol.c_2> c = new ArrayList<>();
        public d_2 d;
        public pl.b_2 g;
        public sl.b_2 i;

        public b_2(String outputPath) {
            this.a = outputPath;
        }

        /** Adds a data source to the track of the given type. */
        public b_2 a(jl.e_2 type, ol.c_2 source) {
            (type == jl.e_2.AUDIO ? b : c).add(source);
            return this;
        }

        /** Starts the transcode on a background thread. */
        public Thread b() {
            Thread thread = new Thread(this::run, "Transcoder");
            thread.start();
            return thread;
        }

        void run() {
            try {
                List<String> args = new ArrayList<>();
                List<String> filters = new ArrayList<>();
                float speed = i == null ? 1f : i.speed;
                String video = track(args, filters, c, "v", speed);
                String audio = track(args, filters, b, "a", speed);
                if (video == null && audio == null) {
                    throw new IllegalStateException("no track to transcode");
                }
                args.add("-filter_complex");
                args.add(String.join(";", filters));
                if (video != null) {
                    args.add("-map");
                    args.add(video);
                    args.add("-c:v");
                    args.add("libx264");
                    args.add("-pix_fmt");
                    args.add("yuv420p");
                    if (g != null) {
                        args.add("-r");
                        args.add(String.valueOf(g.frameRate));
                        args.add("-g");
                        args.add(String.valueOf(Math.max(1, Math.round(g.frameRate * g.keyFrameInterval))));
                        if (g.bitRate > 0) {
                            args.add("-b:v");
                            args.add(String.valueOf(g.bitRate));
                        }
                    }
                }
                if (audio != null) {
                    args.add("-map");
                    args.add(audio);
                    args.add("-c:a");
                    args.add("aac");
                }
                args.add(a);
                int rc = FFmpeg.execute(args.toArray(new String[0]));
                if (d == null) {
                    return;
                }
                if (rc == FFmpeg.RETURN_CODE_SUCCESS) {
                    d.b(1.0);
                    d.a(SUCCESS_TRANSCODED);
                } else if (rc == FFmpeg.RETURN_CODE_CANCEL) {
                    d.d();
                } else {
                    d.c(new RuntimeException("ffmpeg exited with " + rc));
                }
            } catch (RuntimeException e) {
                c_2.b.e("transcode failed", e);
                if (d != null) {
                    d.c(e);
                }
            }
        }

        /**
         * Adds one ffmpeg input per piece of a track and a filter chain that plays them in order
         * at the given speed; returns the chain's output label, or null for an empty track.
         */
        static String track(List<String> args, List<String> filters, List<ol.c_2> sources, String stream, float speed) {
            StringBuilder chain = new StringBuilder();
            int pieces = 0;
            for (ol.c_2 source : sources) {
                long length = source.lengthUs();
                if (length == 0 || !source.has(stream)) {
                    continue;
                }
                int index = countInputs(args);
                source.input(args, 0, -1);
                chain.append('[').append(index).append(':').append(stream).append(":0]");
                pieces++;
            }
            if (pieces == 0) {
                return null;
            }
            boolean isVideo = "v".equals(stream);
            if (pieces > 1) {
                chain.append("concat=n=").append(pieces).append(isVideo ? ":v=1:a=0" : ":v=0:a=1");
            } else {
                chain.append(isVideo ? "null" : "anull");
            }
            if (speed != 1f) {
                chain.append(',').append(isVideo ? setpts(speed) : atempo(speed));
            }
            if (isVideo) {
                // The H.264 encoder needs even frame sizes.
                chain.append(",scale=trunc(iw/2)*2:trunc(ih/2)*2");
            }
            String label = "[" + stream + "out]";
            filters.add(chain + label);
            return label;
        }

        static int countInputs(List<String> args) {
            int inputs = 0;
            for (String arg : args) {
                if ("-i".equals(arg)) {
                    inputs++;
                }
            }
            return inputs;
        }
    }

    /** The video filter that plays frames at speed times their pace. */
    public static String setpts(float speed) {
        return String.format(Locale.US, "setpts=PTS/%.4f", speed);
    }

    /** The audio filter chain that plays sound at speed times its pace (atempo takes 0.5 to 2 per step). */
    public static String atempo(float speed) {
        StringBuilder chain = new StringBuilder();
        double left = speed;
        while (left > 2.0 || left < 0.5) {
            double step = left > 2.0 ? 2.0 : 0.5;
            chain.append(String.format(Locale.US, "atempo=%.4f,", step));
            left /= step;
        }
        return chain.append(String.format(Locale.US, "atempo=%.4f", left)).toString();
    }
}
