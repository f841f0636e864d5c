/*
 * Maps the song picker's current song source to the LiveData of its load state.
 */
package playback;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.SongDataSource;
import app.ui.LoadState;

public final class SongLoadStateFunction implements Function<SongDataSource, LiveData<LoadState>> {
    public static final SongLoadStateFunction INSTANCE = new SongLoadStateFunction();

    @Override
    public LiveData<LoadState> apply(SongDataSource source) {
        return source.loadState;
    }
}
