/*
 * Reports a speed re-encode from the il.e_2.b_2 builder to a u.b_2.a_2 completer and deletes files
 * according to the outcome.
 */
package app.media.tasks;

import androidx.work.ListenableWorker;

import com.smile.android.workers.VideoSpeedWorker2;

import java.io.File;

public class VideoSpeed2Callback implements il.d_2 {
    public final u.b_2.a_2 callback;
    public final File inputFile;
    public final File outputFile;

    public VideoSpeed2Callback(VideoSpeedWorker2 worker, u.b_2.a_2 callback, File inputFile, File outputFile) {
        this.callback = callback;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public void b(double vProgress) {
    }

    @Override
    public void d() {
        // Calls callback.b() and deletes both the input and the output file.
        callback.b();
        inputFile.delete();
        outputFile.delete();
    }

    @Override
    public void c(Throwable exception) {
        // Forwards the Throwable to callback.d and deletes both files; a failed delete throws
        // nothing.
        callback.d(exception);
        inputFile.delete();
        outputFile.delete();
    }

    @Override
    public void a(int code) {
        // This is the only path that keeps the output. It completes with a new
        // ListenableWorker.a_2.c_2, ignores code and deletes just the input.
        callback.a(new ListenableWorker.Result.Success());
        inputFile.delete();
    }
}
