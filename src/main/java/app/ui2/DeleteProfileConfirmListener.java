/*
 * Confirms deleting the user's profile from the settings screen: it dismisses the dialog, shows a
 * spinning progress HUD titled with progress_title and enqueues a deleteProfile request. The reply
 * goes to AccountDisableCallback together with the fragment and the HUD.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.api.ApiService;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.smile.android.MainApplication;
import com.smile.android.R;

import java.util.Objects;

public final class DeleteProfileConfirmListener
        implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public DeleteProfileConfirmListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity;
        SettingsFragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        // Dismissing first keeps the confirmation dialog from staying on screen under the progress
        // HUD.
        dialog.dismiss();

        activity = fragment.requireActivity();
        KProgressHUD progressDialog = new KProgressHUD(activity);
        progressDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        progressDialog.d(fragment.getString(R.string.progress_title));
        progressDialog.c(false);
        progressDialog.f();
        // The HUD is not closed here; after this point only the callback that receives it can
        // reach it.
        MainApplication.serviceRegistry
                .get(ApiService.class)
                .deleteProfile()
                .enqueue(new AccountDisableCallback(fragment, progressDialog));
    }
}
