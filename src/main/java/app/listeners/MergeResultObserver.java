/*
 * Watches the state of the final audio-video merge job built in MultiActionClickListener. Any end
 * state triggers progressDialog.a(). Success sets RESULT_OK, opens the next screen with the merged
 * file and finishes AdjustAudioActivity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.AdjustAudioActivity;
import com.smile.android.activities.FilterActivity;
import com.smile.android.activities.UploadActivity;

import java.io.File;

public final class MergeResultObserver implements Observer<k3.q_2> {

    public final AdjustAudioActivity activity;
    public final KProgressHUD progressDialog;
    public final File outputFile;

    public MergeResultObserver(AdjustAudioActivity activity, KProgressHUD progressDialog, File outputFile) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.outputFile = outputFile;
    }

    @Override
    public void onChanged(k3.q_2 taskResult) {
        // CANCELLED, FAILED and SUCCEEDED count as end states. Any other value of taskResult.b
        // leaves the HUD as it is.
        final boolean completed = taskResult.b == k3.q_2.a_2.CANCELLED || taskResult.b == k3.q_2.a_2.FAILED || taskResult.b == k3.q_2.a_2.SUCCEEDED;

        if (completed) {
            progressDialog.a();
        }

        // On failure or cancellation the method stops here: the activity stays open and no result
        // is set.
        if (taskResult.b == k3.q_2.a_2.SUCCEEDED) {
            activity.setResult(Activity.RESULT_OK);
            // R.bool.filters_enabled picks the next screen, FilterActivity when true and
            // UploadActivity when false. Both get the same extras.
            final Intent filter2 = activity.getResources().getBoolean(R.bool.filters_enabled) ?
                    new Intent(activity, FilterActivity.class) : new Intent(activity, UploadActivity.class);
            filter2.putExtra("video", outputFile.getAbsolutePath());
            filter2.putExtra("song_id", activity.songId);
            activity.startActivity(filter2);

            // Finishing after the result is set means RESULT_OK is what the activity that started
            // AdjustAudioActivity receives.
            activity.finish();
        }
    }
}
