/*
 * Keeps the view model's list of selected section ids in step with a section checkbox: checking
 * adds the section's id, unchecking removes it, and the changed list is then passed back to
 * selectedSectionIds.
 */
package app.ui2;

import android.widget.CompoundButton;

import com.smile.android.data.models.ArticleSection;
import com.smile.android.fragments.NewsFragment;

import java.util.List;

public final class SectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NewsFragment.SectionAdapter adapter;
    public final ArticleSection section;

    public SectionCheckListener(NewsFragment.SectionAdapter sectionAdapter, ArticleSection articleSection) {
        this.adapter = sectionAdapter;
        this.section = articleSection;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bool) {
        NewsFragment.SectionAdapter adapter = this.adapter;
        ArticleSection section = this.section;
        List<Integer> ids = adapter.fragment.viewModel.selectedSectionIds.getValue();
        // Each branch tests contains first, so repeated checks never duplicate an id; ids [3, 7]
        // with section 7 unchecked become [3]. Boxing with Integer.valueOf makes remove match the
        // value, not an index.
        if (bool && !ids.contains(Integer.valueOf(section.id))) {
            ids.add(Integer.valueOf(section.id));
        } else if (!bool && ids.contains(Integer.valueOf(section.id))) {
            ids.remove(Integer.valueOf(section.id));
        }
        // The same list object that was mutated above is handed back through setValue.
        adapter.fragment.viewModel.selectedSectionIds.setValue(ids);
    }
}
