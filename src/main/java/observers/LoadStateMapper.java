/*
 * Maps the news list's current article data source to the LiveData of its load state, so the
 * screen follows whichever source is loading now.
 */
package observers;

import androidx.arch.core.util.Function;

import app.paging.ArticleDataSource;

public final class LoadStateMapper implements Function {
    public static final LoadStateMapper INSTANCE = new LoadStateMapper();

    @Override
    public Object apply(Object source) {
        return ((ArticleDataSource) source).state;
    }
}
