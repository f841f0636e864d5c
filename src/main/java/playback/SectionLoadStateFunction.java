/*
 * Maps the song picker's current section source to the LiveData of its load state.
 */
package playback;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.SongSectionSource;
import app.ui.LoadState;

public final class SectionLoadStateFunction implements Function<SongSectionSource, LiveData<LoadState>> {
    public static final SectionLoadStateFunction INSTANCE = new SectionLoadStateFunction();

    @Override
    public LiveData<LoadState> apply(SongSectionSource source) {
        return source.loadState;
    }
}
