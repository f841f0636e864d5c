/*
 * Maps the threads list's current data source to the LiveData of its load state, so the screen follows
 * whichever source is loading now.
 */
package mappers;

import androidx.arch.core.util.Function;

import app.paging.ThreadSource;

public final class SourceStateMapper implements Function {
    public static final SourceStateMapper INSTANCE = new SourceStateMapper();

    @Override
    public Object apply(Object source) {
        return ((ThreadSource) source).loadState;
    }
}
