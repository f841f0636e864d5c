/* Maps the article-section data source currently in use to its load state. */
package handlers;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.ArticleSectionDataSource;
import app.ui.LoadState;

public final class ArticleSectionStateMapper implements Function<ArticleSectionDataSource, LiveData<LoadState>> {
    public static final ArticleSectionStateMapper INSTANCE = new ArticleSectionStateMapper();

    @Override
    public LiveData<LoadState> apply(ArticleSectionDataSource source) {
        return source.state;
    }
}
