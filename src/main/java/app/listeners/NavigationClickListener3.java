/*
 * Routes four navigation-style clicks by mode, casting target to a NavController (mode 0), a
 * DiscoverFragment (1), a ClipFragment (2) or a ProfileFragment (any other).
 */
package app.listeners;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;
import com.smile.android.fragments.DiscoverFragment;
import com.smile.android.fragments.ProfileFragment;

import app.ui2.ClipFragment;

public final class NavigationClickListener3 implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public NavigationClickListener3(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> ((NavController) target).navigate(new ActionOnlyNavDirections(R.id.action_show_clips));
            case 1 -> {
                DiscoverFragment fragment = (DiscoverFragment) target;
                MainActivity activity = (MainActivity) fragment.requireActivity();
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_show_search);
                // The search action goes through the host activity's controller rather than one
                // held by the fragment.
                activity.getNavController().navigate(directions);
            }
            case 2 -> {
                ClipFragment fragment = (ClipFragment) target;
                // A logged-in viewer gets a follow on this tap when the clip's user is someone
                // else they do not yet follow. In every other case, including a guest, the tap
                // opens the profile.
                if (fragment.session.isLoggedIn()) {
                    User user = fragment.clip.user;
                    if (!user.me && !user.followed()) {
                        fragment.follow();
                        // Returning here keeps a follow tap from also opening the profile.
                        return;
                    }
                }
                fragment.openProfile();
            }
            // The profile header's back button: the MainActivity that hosts the profile goes back.
            default -> ((MainActivity) ((ProfileFragment) target).requireActivity()).navigateBack();
        }
    }
}
