/*
 * Reports an audio-video merge outcome to a u.b_2.a_2 completer and removes the output or the
 * video input depending on which method is called.
 */
package app.media.tasks;

import androidx.work.ListenableWorker;

import com.smile.android.workers.MergeAudioVideoWorker2;

import java.io.File;

public class MergeAudioVideoCallback implements il.d_2 {
    public final u.b_2.a_2 callback;
    public final File inputFile;
    public final File outputFile;

    public MergeAudioVideoCallback(MergeAudioVideoWorker2 worker, u.b_2.a_2 callback, File inputFile, File outputFile) {
        this.callback = callback;
        this.inputFile = inputFile;
        this.outputFile = outputFile;
    }

    @Override
    public void b(double vProgress) {
    }

    @Override
    public void d() {
        // Calls callback.b(), then deletes the output; a failed delete throws nothing and the file
        // stays.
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
        // ListenableWorker.a_2.c_2 regardless of code and deletes the video input.
        callback.a(new ListenableWorker.Result.Success());
        inputFile.delete();
    }
}
