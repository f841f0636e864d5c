/*
 * Maps the drafts grid's current data source to the LiveData of its load state, so the grid
 * follows whichever source is loading now.
 */
package app.transforms;

import androidx.arch.core.util.Function;

import app.paging.DraftDataSource;

public final class LoadStateMapper implements Function {
    public static final LoadStateMapper INSTANCE = new LoadStateMapper();

    @Override
    public Object apply(Object source) {
        return ((DraftDataSource) source).loadState;
    }
}
