/*
 * Toggles whether the profile's user is blocked when the dialog button is pressed. It dismisses
 * the dialog, then calls unblockUser if the user's dynamicBlocked flag is set and blockUser
 * otherwise. UserProfileCallback handles the reply for the bottom sheet.
 */
package app.ui2;

import android.content.DialogInterface;

import app.api.ApiService;

import com.smile.android.MainApplication;
import com.smile.android.data.models.User;

import java.util.Objects;

public final class BlockToggleListener implements DialogInterface.OnClickListener {
    public final UserProfileBottomSheet fragment;

    public BlockToggleListener(UserProfileBottomSheet userProfileBottomSheet) {
        this.fragment = userProfileBottomSheet;
    }

    @Override
    public final void onClick(DialogInterface dialog, int option) {
        UserProfileBottomSheet fragment = this.fragment;
        Objects.requireNonNull(fragment);
        dialog.dismiss();

        ApiService apiService = MainApplication.serviceRegistry
                .get(ApiService.class);

        // The flag is read at click time, so the request matches the user's state at the moment
        // the button is pressed.
        User user = fragment.user;
        (user.dynamicBlocked ? apiService.unblockUser(
                user.id) : apiService.blockUser(user.id))
                .enqueue(new UserProfileCallback(fragment));
    }
}
