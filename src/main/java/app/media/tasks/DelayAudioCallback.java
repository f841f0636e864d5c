/*
 * Reports an il.d_2 builder outcome to a u.b_2.a_2 completer and deletes either the input or the
 * output file.
 */
package app.media.tasks;

import androidx.work.ListenableWorker;

import com.smile.android.workers.DelayAudioWorker;

import java.io.File;

public class DelayAudioCallback implements il.d_2 {
    public final u.b_2.a_2 callback;
    public final File inputFile;
    public final File outputFile;

    public DelayAudioCallback(DelayAudioWorker worker, u.b_2.a_2 callback, File inputFile, File outputFile) {
        this.callback = callback;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public void b(double vProgress) {

    }

    @Override
    public void d() {
        callback.b();
        outputFile.delete();
    }

    @Override
    public void c(Throwable exception) {
        callback.d(exception);
        outputFile.delete();
    }

    @Override
    public void a(int code) {
        callback.a(new ListenableWorker.Result.Success());
        inputFile.delete();
    }
}
