/*
 * Searches the song picker's list again when its query changes: the new query goes to the song
 * data source factory and the current source is invalidated, so the list reloads with it.
 */
package observers;

import androidx.lifecycle.Observer;

import com.smile.android.activities.SongPickerActivity;

import app.paging.SongDataSource;

public final class QueryObserver implements Observer<String> {
    public final SongPickerActivity activity;
    public final int kind;

    public QueryObserver(SongPickerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(String query) {
        SongDataSource.Factory factory = activity.viewModel.songDataSource;
        factory.query = query;
        SongDataSource source = factory.source.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
