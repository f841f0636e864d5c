/*
 * Maps the discover screen's current live-stream data source to the LiveData of its load state.
 */
package observers;

import androidx.arch.core.util.Function;

import app.paging.LiveStreamDataSource;

public final class LiveStreamStateMapper implements Function {
    public static final LiveStreamStateMapper INSTANCE = new LiveStreamStateMapper();

    @Override
    public Object apply(Object source) {
        return ((LiveStreamDataSource) source).loadState;
    }
}
