/*
 * Deletes the staged clip of an upload screen once the user confirms the dialog. Its video,
 * preview and screenshot files are removed, then its database entry. The activity then finishes
 * with RESULT_OK so the caller can react to the removal.
 */
package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import com.smile.android.MainApplication;
import com.smile.android.activities.UploadActivity;
import com.smile.android.data.dbs.ClientDatabase;

import java.io.File;

import files.FileUtils;

public final class DeleteClipDialogListener implements DialogInterface.OnClickListener {

    public final UploadActivity activity;

    public DeleteClipDialogListener(UploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Remove the staged files and the database entry of the clip
        FileUtils.delete(new File(activity.clip.videoPath));
        FileUtils.delete(new File(activity.clip.previewPath));
        FileUtils.delete(new File(activity.clip.screenshotPath));
        MainApplication.serviceRegistry.get(ClientDatabase.class).clipDao().delete(activity.clip);
        // The result is set before finish() so that it is delivered to the activity that started
        // this one.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
