/*
 * Click handler whose kind code picks one of four actions on a matching target. Kind 0 submits the
 * email login with the code and profile details from the login view model, and kind 1 opens a
 * clip's comments. Kind 2 goes from a profile to the wallet, and any other kind opens the QR
 * scanner from the QR screen. Navigation goes through the main activity, reached with
 * requireActivity(), so the fragments must be attached to a MainActivity.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.ActionOnlyNavDirections;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.EmailLoginActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.ProfileFragment;
import com.smile.android.fragments.ShowQrFragment;

import app.api.ApiService;
import app.navigation.ActionShowComments;
import app.ui2.ClipFragment;

public final class NavigationClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0:

                EmailLoginActivity activity = (EmailLoginActivity) this.target;
                // Same setup as the code request in ActionClickDispatcher: the old error is
                // cleared and a HUD is prepared before the call.
                activity.viewModel.error.setValue(null);
                KProgressHUD progressDialog = new KProgressHUD(activity);
                progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                progressDialog.d(activity.getString(R.string.progress_title));
                progressDialog.c(false);
                progressDialog.f();

                ApiService service = MainApplication.serviceRegistry.create(ApiService.class);
                // Email, one-time code, name and referrer are sent in that order, and
                // EmailLoginCallback gets the activity and the HUD to handle the reply.
                service
                        .loginWithEmail(
                                activity.viewModel.email,
                                activity.viewModel.otp,
                                activity.viewModel.name,
                                activity.viewModel.referrer
                        )
                        .enqueue(new EmailLoginCallback(activity, progressDialog));

                break;

            case 1:

                ClipFragment clip = (ClipFragment) this.target;

                MainActivity mainActivity = (MainActivity) clip.requireActivity();
                int id = clip.clip.id;
                // The comments action is built from the clip model's id alone.
                ActionShowComments action = new ActionShowComments(id);
                mainActivity.getNavController().navigate(action);
                break;

            case 2:

                // mainActivity is declared in case 1 and only assigned here. All switch cases
                // share one scope, so moving or renaming that declaration breaks this case.
                Fragment fragment = (ProfileFragment) this.target;
                mainActivity = (MainActivity) fragment.requireActivity();
                // Navigates by the action id alone, with no arguments.
                ActionOnlyNavDirections navAction = new ActionOnlyNavDirections(R.id.action_show_wallet);
                mainActivity.getNavController().navigate(navAction);
                break;

            default:
                // fragment is declared in case 2 and reassigned here, relying on the same shared
                // switch scope.
                fragment = (ShowQrFragment) this.target;
                ((MainActivity) fragment.requireActivity()).openQrScanner();
        }
    }
}
