/*
 * Takes the key that identifies an article section in a diffed list: its id.
 */
package comparators;

import com.smile.android.data.models.ArticleSection;

import app.ui.KeyedDiffCallback;

public final class SectionKeys implements KeyedDiffCallback.KeyExtractor<ArticleSection> {
    public static final SectionKeys INSTANCE = new SectionKeys();

    @Override
    public Object extractKey(ArticleSection item) {
        return item.id;
    }
}
