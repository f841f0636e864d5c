/*
 * Names the tabs of the search pager: the first tab lists users, the second hashtags.
 */
package playback;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smile.android.R;

public final class TabConfigurations implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigurations SEARCH = new TabConfigurations();

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.users_label : R.string.hashtags_label);
    }
}
