/*
 * Handles five clicks by type. Type 0 queues a background filter job for the video on the filter
 * screen, 1 requests a phone login code from the API, and 2 submits a content report. Type 3 asks
 * before deleting an upload draft, and any other value navigates back from comments. The
 * long-running branches first show a progress dialog the user can't cancel and pass it to their
 * callback or observer, which receive the result later.
 */
package app.listeners;

import android.view.View;

import androidx.work.Data;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.FilterActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.PhoneExistsCallback;
import com.smile.android.activities.PhoneLoginServerActivity;
import com.smile.android.activities.ReportActivity;
import com.smile.android.activities.UploadActivity;
import com.smile.android.fragments.CommentsFragment;
import com.smile.android.workers.VideoFilterWorker;
import app.api.ApiService;
import app.dialogs.ConfirmDialogBuilder;
import files.FileUtils;
import app.work.OneTimeRequest;
import app.work.Request;
import app.workruntime.WorkScheduler;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    public ActionClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FilterActivity filterActivity = (FilterActivity) this.target;
                filterActivity.player.z(false);
                KProgressHUD filterHud = new KProgressHUD(filterActivity);
                filterHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                filterHud.setLabel(filterActivity.getString(R.string.progress_title));
                filterHud.setCancellable(false);
                filterHud.show();
                // The output file is created before the work is queued. It is shared between the
                // worker's "output" input and the observer, so both refer to the same path.
                File output = FileUtils.createCacheFile(filterActivity.getCacheDir(), ".mp4");
                HashMap hashMap = new HashMap();
                hashMap.put("input", filterActivity.videoPath);
                hashMap.put("output", output.getAbsolutePath());
                // The filter is passed as the name of the view model's enum constant.
                hashMap.put("filter", filterActivity.viewModel.filter.name());
                Data inputData = new Data.Builder().putAll(hashMap).build();
                Data.toByteArray(inputData);
                Request.Builder builder = new OneTimeRequest.Builder(VideoFilterWorker.class);
                builder.spec.input = inputData;
                Request request = (OneTimeRequest) builder.build();
                WorkScheduler scheduler = WorkScheduler.getInstance(filterActivity);
                scheduler.enqueue(request);
                // The observer is tied to the activity's lifecycle and also receives the dialog
                // and the output file.
                scheduler.getWorkInfoLiveData(request.id).observe(filterActivity, new FilterResultObserver(filterActivity, filterHud, output, 0));
                return;
            case 1:
                PhoneLoginServerActivity phoneLoginServerActivity = (PhoneLoginServerActivity) this.target;
                // Errors from an earlier attempt are cleared before the new request starts.
                phoneLoginServerActivity.viewModel.errors.postValue(null);
                KProgressHUD loginHud = new KProgressHUD(phoneLoginServerActivity);
                loginHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                loginHud.setLabel(phoneLoginServerActivity.getString(R.string.progress_title));
                loginHud.setCancellable(false);
                loginHud.show();
                // The country code is concatenated onto an empty string so it is sent as text.
                // PhoneExistsCallback receives the dialog along with the activity.
                MainApplication.serviceRegistry.create(ApiService.class).requestPhoneOtp("" + phoneLoginServerActivity.viewModel.callingCode, phoneLoginServerActivity.viewModel.phone).enqueue(new PhoneExistsCallback(phoneLoginServerActivity, loginHud));
                return;
            case 2:
                ReportActivity reportActivity = (ReportActivity) this.target;
                Objects.requireNonNull(reportActivity);
                KProgressHUD reportHud = new KProgressHUD(reportActivity);
                reportHud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                reportHud.setLabel(reportActivity.getString(R.string.progress_title));
                reportHud.setCancellable(false);
                reportHud.show();
                reportActivity.viewModel.errors.setValue(null);
                // The subject comes from the launching intent: subject_type is null when the extra
                // is absent, and subject_id falls back to 0.
                String stringExtra = reportActivity.getIntent().getStringExtra("subject_type");
                int intExtra = reportActivity.getIntent().getIntExtra("subject_id", 0);
                // Reason and details are read from the view model at click time, so edits made up
                // to the tap are included.
                MainApplication.serviceRegistry.create(ApiService.class).reportContent(stringExtra, intExtra, reportActivity.viewModel.reason, reportActivity.viewModel.message).enqueue(new ReportCallback(reportActivity, reportHud));
                return;
            case 3:
                UploadActivity uploadActivity = (UploadActivity) this.target;
                Objects.requireNonNull(uploadActivity);
                ConfirmDialogBuilder dialogBuilder = new ConfirmDialogBuilder(uploadActivity);
                dialogBuilder.setMessage(R.string.confirmation_delete_draft);
                // Cancel uses a shared dismiss listener; only the positive button runs
                // DeleteClipDialogListener for this activity.
                dialogBuilder.setNegativeButton(R.string.cancel_button, DismissDialogListener.INSTANCE).setPositiveButton(R.string.yes_button, new DeleteClipDialogListener(uploadActivity)).show();
                return;
            default:
                CommentsFragment commentsFragment = (CommentsFragment) this.target;
                ((MainActivity) commentsFragment.requireActivity()).navigateBack();
                return;
        }
    }
}
