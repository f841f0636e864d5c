/*
 * Maps a discover section's clip row's current data source to the LiveData of its load state, so the screen follows
 * whichever source is loading now.
 */
package clips;

import androidx.arch.core.util.Function;

import app.paging.ClipDataSource;

public final class ClipStateMapper implements Function {
    public static final ClipStateMapper INSTANCE = new ClipStateMapper();

    @Override
    public Object apply(Object source) {
        return ((ClipDataSource) source).state;
    }
}
