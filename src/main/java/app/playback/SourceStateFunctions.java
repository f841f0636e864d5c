/*
 * Maps the gift sheet's current item data source to the LiveData of its load state.
 */
package app.playback;

import androidx.arch.core.util.Function;

import app.paging.ItemDataSource;

public final class SourceStateFunctions implements Function {
    public static final SourceStateFunctions ITEM_LOAD_STATE = new SourceStateFunctions();

    @Override
    public Object apply(Object source) {
        return ((ItemDataSource) source).loadState;
    }
}
