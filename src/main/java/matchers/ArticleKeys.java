/*
 * Takes the key that identifies an article (ad rows all carry id -1) in a diffed list: its id.
 */
package matchers;

import com.smile.android.data.models.Article;

import app.ui.KeyedDiffCallback;

public final class ArticleKeys implements KeyedDiffCallback.KeyExtractor<Article> {
    public static final ArticleKeys INSTANCE = new ArticleKeys();

    @Override
    public Object extractKey(Article item) {
        return item.id;
    }
}
