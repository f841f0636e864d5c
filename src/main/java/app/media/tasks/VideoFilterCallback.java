/*
 * Forwards o5.g_2 outcomes of a filter re-encode to a u.b_2.a_2 completer.
 */
package app.media.tasks;

import androidx.work.ListenableWorker;

import com.smile.android.workers.VideoFilterWorker;

import java.io.File;

public class VideoFilterCallback implements o5.g_2.c_2 {

    public final u.b_2.a_2 callback;
    public final File outputFile;

    public VideoFilterCallback(VideoFilterWorker worker, u.b_2.a_2 callback, File outputFile) {
        this.callback = callback;
        this.outputFile = outputFile;
    }

    @Override
    public void a() {
        // Completes with a new ListenableWorker.a_2.c_2 and leaves both files in place.
        callback.a(new ListenableWorker.Result.Success());
    }

    @Override
    public void b(Exception e) {
        // Forwards the Exception to callback.d and deletes the output; a failed delete is not
        // reported.
        callback.d(e);
        outputFile.delete();
    }

    @Override
    public void c(double v) {

    }
}
