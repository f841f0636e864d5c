/*
 * Tap on a profile's photo: opens the photo full screen in the photo viewer, titled with the
 * user's name. Nothing happens before the user has loaded or when there is no photo.
 */
package app.listeners;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;
import com.smile.android.fragments.ProfileFragment;

import app.navigation.ActionShowPhotoViewer;

public final class IndexedClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;
    public final int kind;

    public IndexedClickListener(ProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        User user = fragment.profileViewModel.user.getValue();
        if (user == null || TextUtils.isEmpty(user.photo)) {
            return;
        }
        MainActivity activity = (MainActivity) fragment.requireActivity();
        activity.getNavController().navigate(new ActionShowPhotoViewer(user.name != null ? user.name : "@" + user.username, Uri.parse(user.photo)));
    }
}
