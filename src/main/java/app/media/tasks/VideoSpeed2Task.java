/*
 * Re-encodes inputFile into outputFile at a new speed through an il.e_2.b_2 builder instead of an
 * o5.g_2. b() registers one ol.g_2 built from the input path, then sets a VideoSpeed2Callback, an
 * sl.b_2 built from speed and a pl.b_2 with fixed values. It calls builder.b() and returns null,
 * so the completer is finished through the callback.
 */
package app.media.tasks;

import com.smile.android.workers.VideoSpeedWorker2;

import java.io.File;
import java.util.Objects;

public final class VideoSpeed2Task implements u.b_2.c_2 {
    public final VideoSpeedWorker2 worker;
    public final File inputFile;
    public final File outputFile;
    public final float speed;

    public VideoSpeed2Task(VideoSpeedWorker2 worker, File inputFile, File outputFile, float speed) {
        this.worker = worker;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        this.speed = speed;
    }

    @Override
    public final Object b(u.b_2.a_2 completer) {
        VideoSpeedWorker2 worker = this.worker;
        File inputFile = this.inputFile;
        File outputFile = this.outputFile;
        float speed = this.speed;
        Objects.requireNonNull(worker);

        String movieStartPath = inputFile.getAbsolutePath();
        String movieEndPath = outputFile.getAbsolutePath();
        fi.a_2 ignored = il.c_2.b;
        il.e_2.b_2 builder = new il.e_2.b_2(movieEndPath);
        // The same file supplies both the audio and the video track
        ol.g_2 video = new ol.g_2(movieStartPath);
        builder.b.add(video);
        builder.c.add(video);

        builder.d = (new VideoSpeed2Callback(worker, completer, inputFile, outputFile));

        // speed is passed unchanged into sl.b_2, with no range check made here.
        builder.i = (new sl.b_2(speed));

        ql.d_2 resolution = new ql.d_2();
        ql.c_2 frameRation = new ql.c_2();
        frameRation.a.add(resolution);

        Object frameRate = pl.b_2.b;
        pl.b_2.b_3 builderFrameRate = new pl.b_2.b_3(null);
        builderFrameRate.a = frameRation;
        // These pl.b_2.b_3 values, including the "video/avc" MIME type, are the same ones
        // MergeAudioVideoTask sets. Change them together if both outputs should stay alike.
        builderFrameRate.c = 30;
        builderFrameRate.b = Long.MIN_VALUE;
        builderFrameRate.d = 3.0f;
        builderFrameRate.e = "video/avc";

        pl.b_2 frameRateBuilder = new pl.b_2(builderFrameRate);

        builder.g = frameRateBuilder;

        builder.b();

        return null;
    }
}
