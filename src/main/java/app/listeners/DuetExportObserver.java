/*
 * Observes a background export task's result for the duet recorder. Once the task reaches a
 * terminal state it calls a() on the progress HUD. On success it either shares the exported file
 * or opens it together with the activity's source video, depending on the flag fixed at
 * construction. Any status outside the three checked ones passes through without effect.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.activities.DuetRecorderActivity;

import java.io.File;

import work.TaskResult;

public final class DuetExportObserver implements Observer {
    public final DuetRecorderActivity activity;
    public final KProgressHUD progressHud;
    public final boolean shareAfterExport;
    public final File outputFile;

    public DuetExportObserver(DuetRecorderActivity activity, KProgressHUD progressHud, boolean shareAfterExport, File outputFile) {
        this.activity = activity;
        this.progressHud = progressHud;
        this.shareAfterExport = shareAfterExport;
        this.outputFile = outputFile;
    }

    @Override
    public final void onChanged(Object taskResultForwardedObject) {
        DuetRecorderActivity activity = this.activity;
        KProgressHUD progressHud = this.progressHud;
        boolean shareAfterExport = this.shareAfterExport;
        File outputFile = this.outputFile;
        TaskResult taskResult = (TaskResult) taskResultForwardedObject;
        TaskResult.TaskStatus status = taskResult.status;

        // Cancelled, failed and succeeded are the only statuses treated as finished; any other
        // status leaves the HUD alone.
        boolean isDone =
                (status == TaskResult.TaskStatus.CANCELLED) ||
                        (status == TaskResult.TaskStatus.FAILED) ||
                        (status == TaskResult.TaskStatus.SUCCEEDED);

        if (isDone) {

            progressHud.a();
        }
        if (taskResult.status == TaskResult.TaskStatus.SUCCEEDED) {

            // Set to false only on success, before the path is handed on; failure and cancellation
            // leave the flag as it was.
            activity.deleteOnDestroy = false;
            String absolutePath = outputFile.getAbsolutePath();
            if (shareAfterExport) {
                activity.shareExportedVideo(absolutePath);

            } else {
                // Opening passes both the output file's absolute path and the path of the
                // activity's videoUri.
                activity.openExportedVideo(absolutePath, activity.videoUri.getPath());

            }
        }
    }
}
