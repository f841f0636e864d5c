/*
 * Forwards o5.g_2 outcomes to a u.b_2.a_2 completer and deletes files afterwards.
 */
package app.media.tasks;

import androidx.work.ListenableWorker;

import com.smile.android.workers.WatermarkWorker;

import java.io.File;

public class WatermarkCallback implements o5.g_2.c_2 {

    public final u.b_2.a_2 callback;
    public final File inputFile;
    public final File outputFile;

    public WatermarkCallback(WatermarkWorker worker, u.b_2.a_2 callback, File inputFile, File outputFile) {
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
        // Forwards the Exception to callback.d and deletes both the input and the output; neither
        // failed delete throws.
        callback.d(e);
        inputFile.delete();
        outputFile.delete();
    }

    @Override
    public void c(double v) {

    }
}
