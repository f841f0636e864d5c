/*
 * Tap on a news article's title: opens the article through NewsFragment.openArticle, which may
 * show an interstitial first.
 */
package listeners;

import android.view.View;

import com.smile.android.data.models.Article;
import com.smile.android.fragments.NewsFragment;

public final class ArticleActionListener implements View.OnClickListener {
    public final Object adapter;
    public final Article article;
    public final int kind;

    public ArticleActionListener(Object adapter, Article article, int kind) {
        this.adapter = adapter;
        this.article = article;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        NewsFragment.openArticle(((NewsFragment.ArticleAdapter) adapter).newsFragment, article);
    }
}
