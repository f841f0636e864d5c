/*
 * Observes LiveData for two unrelated screens and also serves as a Sentry options callback; the
 * kind value and three untyped objects given at construction decide the behaviour. Kind 0 writes a
 * map of field errors into three input layouts of the email login form. Any other kind reacts to a
 * trim task result in one of three ways: it opens the next screen, starts a background merge of
 * the chosen audio into the trimmed video, or opens the audio adjustment screen. For configure,
 * the stored configuration is applied to the options.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.work.Data;

import app.merge.MergeObserver;
import app.tasks.TaskManager;
import files.FileUtils;
import app.work.OneTimeTaskRequest;
import app.work.TaskRequest;
import app.work.TaskResult;

import com.google.android.material.textfield.TextInputLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.R;
import com.smile.android.activities.AdjustAudioActivity;
import com.smile.android.activities.EmailLoginActivity;
import com.smile.android.activities.TrimmerActivity;
import com.smile.android.workers.MergeAudioVideoWorker2;

import io.sentry.ILogger;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * A single class for multiple different listeners
 */
public final class MultiPurposeObserver implements Observer, Sentry.OptionsConfiguration {

    /**
     * Selects the onChanged branch: 0 handles form errors and anything else handles trim results;
     * configure ignores it.
     */
    public final int kind;
    /**
     * Their runtime classes depend on the use. Kind 0 needs three TextInputLayouts. Other kinds
     * need the TrimmerActivity, its progress dialog and the trimmed output File. Configure needs a
     * Context, an ILogger and an OptionsConfiguration.
     */
    public final Object target, secondary, tertiary;

    public MultiPurposeObserver(Object target, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.target = target;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 0:
                TextInputLayout emailLayout = (TextInputLayout) target;
                TextInputLayout otpLayout = (TextInputLayout) secondary;
                TextInputLayout nameLayout = (TextInputLayout) tertiary;
                final Map errors = (Map) value;
                // Each error is reset before the new map is applied, so keys absent from the map,
                // or a null map, clear that field. The keys email, otp and name go to the first,
                // second and third layout.
                emailLayout.setError(null);
                otpLayout.setError(null);
                nameLayout.setError(null);
                if (errors != null) {
                    if (errors.containsKey("email")) {
                        emailLayout.setError((CharSequence) errors.get("email"));
                    }
                    if (errors.containsKey("otp")) {
                        otpLayout.setError((CharSequence) errors.get("otp"));
                    }
                    if (errors.containsKey("name")) {
                        nameLayout.setError((CharSequence) errors.get("name"));
                    }
                }
                break;
            default:
                TrimmerActivity activity = (TrimmerActivity) target;
                KProgressHUD progress = (KProgressHUD) secondary;
                File outputFile = (File) tertiary;
                final TaskResult taskResult = (TaskResult) value;
                int defaultInt = TrimmerActivity.defaultInt;
                Objects.requireNonNull(activity);
                // The progress dialog is handled for these three final states only; any other
                // state leaves it untouched.
                if (taskResult.state == TaskResult.TaskStatus.CANCELLED
                        || taskResult.state == TaskResult.TaskStatus.FAILED
                        || taskResult.state == TaskResult.TaskStatus.SUCCEEDED) {
                    progress.a();
                }
                // Only success moves forward; after cancel or failure the user stays on the
                // trimming screen.
                if (taskResult.state == TaskResult.TaskStatus.SUCCEEDED) {
                    // A boolean resource decides between skipping the adjustment screen and
                    // opening AdjustAudioActivity.
                    if (activity.getResources().getBoolean(R.bool.skip_adjustment_screen)) {
                        // Without a chosen audio track the trimmed file is used directly; with
                        // one, a merge must run first.
                        if (TextUtils.isEmpty(activity.audioPath)) {
                            activity.openNextScreen(outputFile);
                        } else {
                            // A new dialog is shown because the first one was already handled
                            // above; MergeObserver receives it so it can act on it when the merge
                            // ends.
                            KProgressHUD dialog = new KProgressHUD(activity);
                            dialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                            dialog.d(activity.getString(R.string.progress_title));
                            dialog.c(false);
                            dialog.f();
                            // A fresh .mp4 file in the cache directory becomes the merge output
                            // and is passed both to the task input and to MergeObserver.
                            File out = FileUtils.createFile(activity.getCacheDir(), ".mp4");
                            // merges the chosen audio into the trimmed video in the background
                            HashMap<String, String> workerData = new HashMap<>();
                            workerData.put("audio", activity.audioPath);
                            workerData.put("video", outputFile.getAbsolutePath());
                            workerData.put("output", out.getAbsolutePath());
                            // The keys audio, video and output carry the three absolute paths into
                            // the task input.
                            Data inputData = new Data.Builder().putAll((java.util.Map) workerData).build();
                            Data.toByteArray(inputData);
                            TaskRequest.Builder builder = new OneTimeTaskRequest.Builder(MergeAudioVideoWorker2.class);
                            builder.spec.input = inputData;
                            TaskRequest request = builder.build();
                            TaskManager instance = TaskManager.getInstance(activity);
                            instance.enqueue(request);
                            // Observation starts after enqueue, using the request's id, and is
                            // tied to the activity as lifecycle owner.
                            instance.getResultById(request.id).observe(activity, new MergeObserver(activity, dialog, out));
                        }
                    } else {
                        // On this path the trimmed video, song path and song id go to
                        // AdjustAudioActivity, and the trimmer is finished so it does not stay in
                        // the back stack.
                        Intent it = new Intent(activity, AdjustAudioActivity.class);
                        it.putExtra("video", outputFile.getAbsolutePath());
                        it.putExtra("song", activity.audioPath);
                        it.putExtra("song_id", activity.songId);
                        activity.startActivity(it);
                        activity.finish();
                    }
                }
                break;
        }
    }

    @Override
    public void configure(SentryOptions options) {
        ((Sentry.OptionsConfiguration) tertiary).configure(options);
    }
}
