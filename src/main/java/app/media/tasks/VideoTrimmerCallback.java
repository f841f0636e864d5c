/*
 * Forwards il.d_2 builder outcomes to a u.b_2.a_2 completer, deleting the output on two paths and
 * the input on the third.
 */
package app.media.tasks;

import androidx.work.ListenableWorker;

import com.smile.android.workers.VideoTrimmerWorker3;

import java.io.File;

public class VideoTrimmerCallback implements il.d_2 {
    public final u.b_2.a_2 callback;
    public final File inputFile;
    public final File outputFile;

    public VideoTrimmerCallback(VideoTrimmerWorker3 worker, u.b_2.a_2 callback, File inputFile, File outputFile) {
        this.callback = callback;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public void b(double vProgress) {
    }

    @Override
    public void d() {
        // Calls callback.b() and deletes the output file.
        callback.b();
        outputFile.delete();
    }

    @Override
    public void c(Throwable exception) {
        // Forwards the Throwable to callback.d and deletes the output file.
        callback.d(exception);
        outputFile.delete();
    }

    @Override
    public void a(int code) {
        // This is the only path that keeps the output. It completes with a new
        // ListenableWorker.a_2.c_2, ignores code and deletes the input.
        callback.a(new ListenableWorker.Result.Success());
        inputFile.delete();
    }
}
