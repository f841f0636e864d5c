/*
 * Click handler with two behaviours picked by the kind code. Kind 0 starts an email one-time-code
 * request from the email login screen. Any other kind asks a clip fragment's user to confirm
 * deleting the clip, or opens login when no one is logged in. The target is cast to the type of
 * its kind, so each kind must be built with the matching target.
 */
package app.listeners;

import android.view.View;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.EmailLoginActivity;
import com.smile.android.activities.EmailOtpCallback;
import com.smile.android.activities.MainActivity;

import app.api.ApiService;
import dialogs.AlertBuilder;
import app.ui2.ClipFragment;

public final class ActionClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:

                EmailLoginActivity activity = (EmailLoginActivity) this.target;
                // Clears the previous error before the new request so an old message does not
                // linger while it runs.
                activity.viewModel.error.setValue(null);
                // The HUD is configured here and handed to EmailOtpCallback along with the
                // activity, so the response handling can reach it.
                KProgressHUD progressDialog = new KProgressHUD(activity);
                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.d(activity.getString(R.string.progress_title));
                progressDialog.c(false);
                progressDialog.f();

                ApiService service = MainApplication.serviceRegistry.create(ApiService.class);

                service
                        .requestEmailOtp(activity.viewModel.email)
                        .enqueue(new EmailOtpCallback(activity, progressDialog));

                break;

            default:
                ClipFragment clip = (ClipFragment) this.target;
                if (clip.session.isLoggedIn()) {
                    AlertBuilder dialog = new AlertBuilder(clip.requireContext());
                    dialog.setMessage(R.string.confirmation_delete_clip);
                    // Cancel uses the shared DialogCancelListener.OTHER_CANCEL; confirming goes to
                    // a DialogConfirmListener of kind 2 for this clip.
                    dialog.setNegativeButton(R.string.cancel_button, DialogCancelListener.OTHER_CANCEL).setPositiveButton(R.string.yes_button, new DialogConfirmListener(clip, 2)).show();
                } else {
                    ((MainActivity) clip.requireActivity()).showLogin();
                }
        }
    }
}
