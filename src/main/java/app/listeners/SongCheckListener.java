/*
 * Keeps the view model's list of selected section ids in step with one section's checkbox. It
 * reads the list from selectedSections, adds or removes this section's id, and passes the
 * same list back to it.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.smile.android.activities.SongPickerActivity;
import com.smile.android.data.models.SongSection;

import java.util.List;

/**
 * Listens to song section checkboxes
 */
public final class SongCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SongPickerActivity.SectionAdapter songPicker;
    public final SongSection section;

    public SongCheckListener(SongPickerActivity.SectionAdapter songPicker, SongSection section) {
        this.songPicker = songPicker;
        this.section = section;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SongPickerActivity.SectionAdapter sectionAdapter = this.songPicker;
        SongSection songSection = this.section;
        List<Integer> currentSelectedSectionIds = sectionAdapter.activity.viewModel.selectedSections.getValue();
        // The contains checks keep the list free of duplicates: checking an id already present, or
        // unchecking one already absent, leaves the list unchanged, though the list is still set again.
        if (z && !currentSelectedSectionIds.contains(songSection.id)) {
            currentSelectedSectionIds.add(songSection.id);
        } else if (!z && currentSelectedSectionIds.contains(songSection.id)) {
            // Integer.valueOf makes remove drop the id as an element; a bare int would pick
            // remove(int index) instead.
            currentSelectedSectionIds.remove(Integer.valueOf(songSection.id));
        }
        sectionAdapter.activity.viewModel.selectedSections.setValue(currentSelectedSectionIds);
    }
}
