/*
 * Reloads the song picker's list on a swipe to refresh by invalidating the current song data
 * source; nothing happens before the first source exists.
 */
package refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smile.android.activities.SongPickerActivity;

import app.paging.SongDataSource;

public final class SongRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SongPickerActivity activity;

    public SongRefreshListener(SongPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SongDataSource source = activity.viewModel.songDataSource.source.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
