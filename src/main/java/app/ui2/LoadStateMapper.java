/*
 * Maps the hashtag search's current data source to the LiveData of its load state, so the screen
 * follows whichever source is loading now.
 */
package app.ui2;

import androidx.arch.core.util.Function;

import app.paging.HashtagDataSource;

public final class LoadStateMapper implements Function {
    public static final LoadStateMapper INSTANCE = new LoadStateMapper();

    @Override
    public Object apply(Object source) {
        return ((HashtagDataSource) source).loadState;
    }
}
