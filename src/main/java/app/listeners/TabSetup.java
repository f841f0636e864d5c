/*
 * Provides three shared instances of one stateless class that acts as a diff key extractor, a tab
 * configuration strategy and a task callback. extractKey returns a Draft's id. onConfigureTab
 * labels position 0 with following_label and every other position with for_you_label. The task
 * callback a ignores its task, so the instances differ only by which role their callers use.
 */
package app.listeners;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.entities.Draft;
import com.smile.android.fragments.PlayerTabsFragment;

import app.ui.KeyedDiffCallback;

/**
 * Shared callbacks for draft keys, player tab titles and review flow completion
 */
public final class TabSetup implements dg.a_2, KeyedDiffCallback.KeyExtractor, TabLayoutMediator.TabConfigurationStrategy {
    public static final TabSetup draftMapper = new TabSetup();
    public static final TabSetup tabTextSetter = new TabSetup();
    public static final TabSetup tabSelectListener = new TabSetup();

    @Override
    public Object extractKey(Object obj) {
        return ((Draft) obj).id;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int pos) {
        int stringRes = pos == 0 ? R.string.following_label : R.string.for_you_label;
        tab.setText(stringRes);
    }

    @Override
    public void a(dg.p task) {
    }
}
