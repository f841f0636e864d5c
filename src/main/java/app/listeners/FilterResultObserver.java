/*
 * Watches the background filter job started from the filter screen. Any end state closes the
 * progress HUD; success opens the upload screen with the filtered video and the song it was
 * recorded with, and closes the filter screen.
 */
package app.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.activities.FilterActivity;
import com.smile.android.activities.UploadActivity;

import app.work.TaskResult;

import java.io.File;

public final class FilterResultObserver implements Observer<TaskResult> {
    public final FilterActivity activity;
    public final KProgressHUD progress;
    public final File output;
    public final int kind;

    public FilterResultObserver(FilterActivity activity, KProgressHUD progress, File output, int kind) {
        this.activity = activity;
        this.progress = progress;
        this.output = output;
        this.kind = kind;
    }

    @Override
    public void onChanged(TaskResult result) {
        if (result.state == TaskResult.TaskStatus.CANCELLED
                || result.state == TaskResult.TaskStatus.FAILED
                || result.state == TaskResult.TaskStatus.SUCCEEDED) {
            progress.dismiss();
        }
        if (result.state == TaskResult.TaskStatus.SUCCEEDED) {
            Intent intent = new Intent(activity, UploadActivity.class);
            intent.putExtra("video", output.getAbsolutePath());
            intent.putExtra("song_id", activity.getIntent().getIntExtra("song_id", 0));
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
