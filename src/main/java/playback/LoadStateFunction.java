/*
 * Maps the user search list's current source to the LiveData of its load state.
 */
package playback;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.UserQuerySource;
import app.ui.LoadState;

public final class LoadStateFunction implements Function<UserQuerySource, LiveData<LoadState>> {
    public static final LoadStateFunction INSTANCE = new LoadStateFunction();

    @Override
    public LiveData<LoadState> apply(UserQuerySource source) {
        return source.loadState;
    }
}
