/*
 * A click handler with two modes. Mode 0 opens the clip list filtered by a ChallengeFragment's
 * hashtag. Any other mode toggles follow state for the user a ProfileFragment shows, sending the
 * request and updating the local User at once without waiting for the reply.
 */
package app.ui2;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.api.ApiService;
import com.smile.android.MainApplication;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;
import com.smile.android.fragments.ProfileFragment;

import java.util.ArrayList;

public final class ProfileClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ChallengeFragment challengeFragment = (ChallengeFragment) this.owner;
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(challengeFragment.challenge.hashtag);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("hashtags", arrayList);
                ((MainActivity) challengeFragment.requireActivity()).openClips("#" + challengeFragment.challenge.hashtag, bundle);
                return;
            default:
                ProfileFragment fragment = (ProfileFragment) this.owner;
                if (fragment.activityViewModel.isLoggedIn()) {
                    User user = fragment.profileViewModel.user.getValue();
                    if (user != null) {
                        ApiService service = MainApplication.serviceRegistry.create(ApiService.class);
                        (user.followed() ? service.unfollowUser(user.id) : service.followUser(user.id)).enqueue(new ClipFragment.IgnoredCallback());
                        // The count is adjusted before followed flips, so it reads the old state.
                        // A followed user with 10 followers becomes unfollowed with 9; an
                        // unfollowed user with 10 becomes followed with 11.
                        user.followersCount = user.followed() ? user.followersCount - 1 : user.followersCount + 1;
                        user.followed(!user.followed());
                        fragment.profileViewModel.user.setValue(user);
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }

    public ProfileClickListener(Fragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }
}
