/*
 * Observes the sticker picker's sections. Kind 3 fills the picker's pager with one page per
 * section, titled by the section's name in the tabs above it.
 */
package playback;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.smile.android.R;
import com.smile.android.activities.StickerPickerActivity;
import com.smile.android.data.models.StickerSection;

import java.util.List;

/**
 * The target must be a StickerPickerActivity and each value a List of StickerSection; otherwise
 * the casts in onChanged throw ClassCastException.
 */
public final class SectionsObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    public SectionsObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object value) {
        StickerPickerActivity activity = (StickerPickerActivity) target;
        List<StickerSection> sections = (List<StickerSection>) value;
        // A null list leaves the pager and tabs as they are, so an update before the sections load
        // draws nothing.
        if (sections == null) {
            return;
        }
        ViewPager2 pager = activity.findViewById(R.id.pager);
        // Every non-null update installs a new adapter. SectionPagerAdapter is an inner class of
        // the activity, which is why it is created through activity.new.
        pager.setAdapter(activity.new SectionPagerAdapter(activity));
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // The tab labels come from the list of this update, so tab i shows sections.get(i).name.
        // The adapter must not have more pages than the list has entries, or get throws.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(sections.get(position).name)).attach();
    }
}
