/*
 * Maps the comments data source currently in use to its load state, so the comments screen's
 * load state follows each new source.
 */
package callbacks;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.CommentDataSource;
import app.ui.LoadState;

public final class LoadStateMapper implements Function<CommentDataSource, LiveData<LoadState>> {
    public static final LoadStateMapper INSTANCE = new LoadStateMapper();

    @Override
    public LiveData<LoadState> apply(CommentDataSource source) {
        return source.loadState;
    }
}
