/*
 * Reports a speed re-encode to a u.b_2.a_2 completer and removes the files that outcome no longer
 * needs.
 */
package app.media.tasks;

import androidx.work.ListenableWorker;

import com.smile.android.workers.VideoSpeedWorker;

import java.io.File;

public class VideoSpeedCallback implements o5.g_2.c_2 {

    public final u.b_2.a_2 callback;
    public final File inputFile;
    public final File outputFile;

    public VideoSpeedCallback(VideoSpeedWorker worker, u.b_2.a_2 callback, File inputFile, File outputFile) {
        this.callback = callback;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public void a() {
        // Completes with a new ListenableWorker.a_2.c_2, keeps the output and deletes the input.
        callback.a(new ListenableWorker.Result.Success());
        inputFile.delete();
    }

    @Override
    public void b(Exception e) {
        // Forwards the Exception to callback.d and deletes both the input and the output; a failed
        // delete throws nothing.
        callback.d(e);
        inputFile.delete();
        outputFile.delete();
    }

    @Override
    public void c(double v) {

    }
}
