/*
 * Handles three clicks by type. Type 0 checks the typed one-time code for phone login, and type 1
 * checks the trim range and queues a background trim of the video. Any other value forwards the
 * click to the clip fragment's static handler. The trim path shows a blocking progress dialog and
 * enqueues a one-time work request whose input names the source, a cache output file and the
 * range. It then observes that request's status with the activity as lifecycle owner.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.work.Data;

import com.google.firebase.auth.PhoneAuthCredential;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.PhoneLoginFirebaseActivity;
import com.smile.android.activities.TrimmerActivity;
import com.smile.android.workers.VideoTrimmerWorker4;
import app.navigation.TrimLimits;
import app.ui2.ClipFragment;
import files.FileUtils;
import app.work.OneTimeRequest;
import app.work.Request;
import app.workruntime.WorkScheduler;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class ActivityClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActivityClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhoneLoginFirebaseActivity phoneLoginFirebaseActivity = (PhoneLoginFirebaseActivity) this.target;
                // Errors are cleared first, so messages from an earlier attempt don't stay on
                // screen while this one is checked.
                phoneLoginFirebaseActivity.viewModel.errors.postValue(null);
                HashMap<String, String> errors = new HashMap<>();
                // Only the code is checked. An empty code yields a map with one "otp" entry
                // holding the required-field message, and that map is posted instead of signing
                // in.
                if (TextUtils.isEmpty(phoneLoginFirebaseActivity.viewModel.otp)) {
                    errors.put("otp", phoneLoginFirebaseActivity.getString(R.string.error_field_required));
                }
                if (errors.isEmpty()) {
                    phoneLoginFirebaseActivity.signInWithCredential(PhoneAuthCredential.M0(phoneLoginFirebaseActivity.verificationId, phoneLoginFirebaseActivity.viewModel.otp));
                    return;
                }
                phoneLoginFirebaseActivity.viewModel.errors.postValue(errors);
                return;
            case 1:
                TrimmerActivity trimmerActivity = (TrimmerActivity) this.target;
                // Times are in milliseconds. A range exactly at the maximum or the minimum is
                // accepted; only a range strictly outside them shows a message.
                long duration = trimmerActivity.endMs - trimmerActivity.startMs;
                long maxDuration = TrimLimits.MAX_DURATION;
                String message = null;
                if (duration > maxDuration) {
                    // The limit is shown in whole seconds; for example, a 60000 ms limit would be
                    // formatted as 60.
                    message = trimmerActivity.getString(R.string.message_trim_too_long, new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(maxDuration))});
                } else {
                    long minDuration = TrimLimits.MIN_DURATION;
                    if (duration >= minDuration) {
                        trimmerActivity.player.z(false);
                        KProgressHUD trimHud = new KProgressHUD(trimmerActivity);
                        trimHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                        trimHud.setLabel(trimmerActivity.getString(R.string.progress_title));
                        // The user can't dismiss the dialog; it is handed to the observer along
                        // with the output file.
                        trimHud.setCancellable(false);
                        trimHud.show();
                        WorkScheduler scheduler = WorkScheduler.getInstance(trimmerActivity);
                        // The output path exists before the work runs and is passed both to the
                        // worker as "output" and to the observer.
                        File output = FileUtils.createCacheFile(trimmerActivity.getCacheDir(), ".mp4");
                        HashMap inputValues = new HashMap();
                        inputValues.put("input", trimmerActivity.videoPath);
                        inputValues.put("output", output.getAbsolutePath());
                        inputValues.put("start", Long.valueOf((long) trimmerActivity.startMs));
                        inputValues.put("end", Long.valueOf((long) trimmerActivity.endMs));
                        Data inputData = new Data.Builder().putAll(inputValues).build();
                        Data.toByteArray(inputData);
                        Request.Builder builder = new OneTimeRequest.Builder(VideoTrimmerWorker4.class);
                        builder.spec.input = inputData;
                        Request request = (OneTimeRequest) builder.build();
                        scheduler.enqueue(request);
                        // Observing with the activity as owner ties the observer to the activity's
                        // lifecycle, so updates stop once the activity is destroyed.
                        scheduler.getWorkInfoLiveData(request.id).observe(trimmerActivity, new MultiPurposeObserver(trimmerActivity, trimHud, output, 1));
                        return;
                    }
                    message = trimmerActivity.getString(R.string.message_trim_too_short, new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(minDuration))});
                }
                // Only the too-long and too-short cases reach this toast; a valid range has
                // already returned.
                Toast.makeText(trimmerActivity, message, Toast.LENGTH_SHORT).show();
                return;
            default:
                ClipFragment.onClipViewClick((ClipFragment) this.target, view);
                return;
        }
    }
}
