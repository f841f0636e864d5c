/*
 * Watches the background merge of the chosen song into the trimmed video. Any end state closes
 * the progress HUD; success continues to the next screen with the merged file.
 */
package app.merge;

import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.activities.TrimmerActivity;

import app.work.TaskResult;

import java.io.File;

public final class MergeObserver implements Observer<TaskResult> {
    public final TrimmerActivity activity;
    public final KProgressHUD progress;
    public final File output;

    public MergeObserver(TrimmerActivity activity, KProgressHUD progress, File output) {
        this.activity = activity;
        this.progress = progress;
        this.output = output;
    }

    @Override
    public void onChanged(TaskResult result) {
        if (result.state == TaskResult.TaskStatus.CANCELLED
                || result.state == TaskResult.TaskStatus.FAILED
                || result.state == TaskResult.TaskStatus.SUCCEEDED) {
            progress.dismiss();
        }
        if (result.state == TaskResult.TaskStatus.SUCCEEDED) {
            activity.openNextScreen(output);
        }
    }
}
