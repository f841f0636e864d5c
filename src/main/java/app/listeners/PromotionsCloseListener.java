/*
 * Handles two buttons by kind. Kind 0 is the "verify" button of the phone login through the
 * server's code: it clears earlier errors and sends the country code, phone, code, name and
 * referrer under a progress HUD that PhoneLoginCallback closes. Any other kind closes the
 * promotions pop-up.
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.PhoneLoginServerActivity;

import app.api.ApiService;

public final class PromotionsCloseListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public PromotionsCloseListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                PhoneLoginServerActivity activity = (PhoneLoginServerActivity) target;
                activity.viewModel.errors.postValue(null);
                KProgressHUD hud = new KProgressHUD(activity);
                hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
                hud.setLabel(activity.getString(R.string.progress_title));
                hud.setCancellable(false);
                hud.show();
                MainApplication.serviceRegistry.create(ApiService.class)
                        .loginWithPhone("" + activity.viewModel.callingCode, activity.viewModel.phone,
                                activity.viewModel.otp, activity.viewModel.name, activity.viewModel.referrer)
                        .enqueue(new PhoneLoginCallback(activity, hud));
                break;
            default:
                ((DialogFragment) target).dismiss();
                break;
        }
    }
}
