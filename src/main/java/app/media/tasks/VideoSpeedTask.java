/*
 * Re-encodes inputFile into outputFile at a new playback speed through an o5.g_2. b() sets the
 * speed, a VideoSpeedCallback holding the completer and both files, and n5.d_2.AVC. It then calls
 * movie.b() and returns null, leaving the outcome to the callback.
 */
package app.media.tasks;

import com.smile.android.workers.VideoSpeedWorker;

import java.io.File;
import java.util.Objects;

public final class VideoSpeedTask implements u.b_2.c_2 {
    public final VideoSpeedWorker worker;
    public final File inputFile;
    public final File outputFile;
    public final float speed;

    public VideoSpeedTask(VideoSpeedWorker worker, File inputFile, File outputFile, float speed) {
        this.worker = worker;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
        this.speed = speed;
    }

    @Override
    public final Object b(u.b_2.a_2 completer) {
        VideoSpeedWorker worker = this.worker;
        File inputFile = this.inputFile;
        File outputFile = this.outputFile;
        float speed = this.speed;
        // A null worker fails here with NullPointerException before movie is built.
        Objects.requireNonNull(worker);
        o5.g_2 movie = new o5.g_2(inputFile.getAbsolutePath(), outputFile.getAbsolutePath());
        movie.i = (speed);
        movie.g = (new VideoSpeedCallback(worker, completer, inputFile, outputFile));
        movie.k = (n5.d_2.AVC);
        movie.b();
        return null;
    }
}
