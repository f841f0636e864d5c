/*
 * Reports a merge of several input files to a u.b_2.a_2 completer. It deletes the output on the
 * d() and c() paths and every input on the a() path.
 */
package app.media.tasks;

import androidx.work.ListenableWorker;

import com.smile.android.workers.MergeVideosWorker2;

import java.io.File;

public class MergeVideosCallback implements il.d_2 {
    public final u.b_2.a_2 callback;
    public final File[] inputFiles;
    public final File outputFile;

    public MergeVideosCallback(MergeVideosWorker2 worker, u.b_2.a_2 callback, File[] inputFiles, File outputFile) {
        this.callback = callback;
        this.inputFiles = inputFiles;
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
        // Forwards the Throwable to callback.d, then deletes the output file.
        callback.d(exception);
        outputFile.delete();
    }

    @Override
    public void a(int code) {
        // Completes with a new ListenableWorker.a_2.c_2, then tries to delete every input. A file
        // that cannot be deleted does not stop the loop, but a null array throws
        // NullPointerException.
        callback.a(new ListenableWorker.Result.Success());
        for (File inputFile: inputFiles) {
            inputFile.delete();
        }
    }
}
