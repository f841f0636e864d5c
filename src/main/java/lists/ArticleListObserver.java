/*
 * Hands each new paged article list to the news screen's article adapter.
 */
package lists;

import androidx.lifecycle.Observer;

import com.smile.android.fragments.NewsFragment;

public final class ArticleListObserver implements Observer {
    public final NewsFragment.ArticleAdapter adapter;

    public ArticleListObserver(NewsFragment.ArticleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onChanged(Object list) {
        adapter.submitList((s2.c0_2) list);
    }
}
