/*
 * Names the tabs of a profile: the user's clips, then, on one's own profile, the liked and saved
 * clips and the drafts.
 */
package app.tabs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smile.android.R;
import com.smile.android.fragments.ProfileFragment;

public final class ProfileTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final int[] TITLES = {R.string.clips_label, R.string.liked_label, R.string.saved_label, R.string.drafts_label};

    public final ProfileFragment fragment;

    public ProfileTabConfigurator(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(TITLES[position]);
    }
}
