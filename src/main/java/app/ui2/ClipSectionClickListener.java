/*
 * Opens a clip section when its row on the discover screen is tapped. The section's name and id
 * are passed to DiscoverFragment.openSection, together with the fragment that owns the adapter
 * this listener was created for.
 */
package app.ui2;

import android.view.View;

import com.smile.android.data.models.ClipSection;
import com.smile.android.fragments.DiscoverFragment;

public final class ClipSectionClickListener implements View.OnClickListener {
    public final DiscoverFragment.SectionAdapter owner;
    public final ClipSection section;

    public ClipSectionClickListener(DiscoverFragment.SectionAdapter sectionAdapter, ClipSection clipSection) {
        owner = sectionAdapter;
        section = clipSection;
    }

    @Override
    public final void onClick(View view) {
        DiscoverFragment.SectionAdapter sectionAdapter = owner;
        ClipSection clipSection = section;
        DiscoverFragment.openSection(sectionAdapter.fragment, clipSection.name,
                clipSection.id);
    }
}
