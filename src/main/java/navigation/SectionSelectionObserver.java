/*
 * Filters the song picker's list by the selected sections: each new selection goes to the song
 * data source factory and the current source is invalidated, so the list reloads with it.
 */
package navigation;

import androidx.lifecycle.Observer;

import com.smile.android.activities.SongPickerActivity;

import java.util.List;

import app.paging.SongDataSource;

public final class SectionSelectionObserver implements Observer<List<Integer>> {
    public final SongPickerActivity activity;
    public final int kind;

    public SectionSelectionObserver(SongPickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<Integer> sections) {
        SongDataSource.Factory factory = activity.viewModel.songDataSource;
        factory.ids = sections;
        SongDataSource source = factory.source.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
