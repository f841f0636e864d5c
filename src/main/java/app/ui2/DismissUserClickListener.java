/*
 * A dialog confirmation that first dismisses the dialog, then sends an unblock request for the
 * user the profile view model holds. ProfileBlockCallback handles the reply.
 */
package app.ui2;

import android.content.DialogInterface;

import app.api.ApiService;
import com.smile.android.MainApplication;
import com.smile.android.data.models.User;
import com.smile.android.fragments.ProfileBlockCallback;
import com.smile.android.fragments.ProfileFragment;

public final class DismissUserClickListener implements DialogInterface.OnClickListener {

    public final ProfileFragment profile;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ProfileFragment fragment = this.profile;
        dialogInterface.dismiss();
        // The user read here must be non-null, because its id is dereferenced to build the
        // request.
        User user = fragment.profileViewModel.user.getValue();
        MainApplication.serviceRegistry.create(ApiService.class).unblockUser(user.id).enqueue(new ProfileBlockCallback(fragment, user));
    }

    public DismissUserClickListener(ProfileFragment fragment) {
        this.profile = fragment;
    }
}
