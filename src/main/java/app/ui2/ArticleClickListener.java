/*
 * Opens a tapped news article by handing the adapter's NewsFragment and the Article bound to this
 * listener to NewsFragment.openArticle.
 */
package app.ui2;

import android.view.View;

import com.smile.android.data.models.Article;
import com.smile.android.fragments.NewsFragment;

public final class ArticleClickListener implements View.OnClickListener {
    public final NewsFragment.ArticleAdapter adapterHolder;
    public final Article article;

    /**
     * The article is fixed at construction, so the listener always opens the item it was created
     * with.
     */
    public ArticleClickListener(NewsFragment.ArticleAdapter adapterHolder, Article article) {
        this.adapterHolder = adapterHolder;
        this.article = article;
    }

    @Override
    public final void onClick(View view) {
        NewsFragment.ArticleAdapter adapter = this.adapterHolder;
        Article article = this.article;
        NewsFragment.openArticle(adapter.fragment, article);
    }
}
