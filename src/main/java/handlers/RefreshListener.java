/* Pull to refresh on the news screen: reloads the articles from their first page. */
package handlers;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smile.android.fragments.NewsFragment;

import app.paging.ArticleDataSource;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsFragment fragment;

    public RefreshListener(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ArticleDataSource source = fragment.viewModel.articlesDataSource.source.getValue();
        if (source != null) {
            source.invalidate();
        }
    }
}
