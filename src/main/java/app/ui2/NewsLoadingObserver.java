/*
 * Keeps the news screen's pull-to-refresh spinner, empty view and loading view in step with each
 * LoadState the fragment's view model emits.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.LoadState;

import com.smile.android.fragments.NewsFragment;

import java.util.List;
import java.util.Objects;

public final class NewsLoadingObserver implements Observer {

    public final NewsFragment newsFragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    public NewsLoadingObserver(NewsFragment fragment, SwipeRefreshLayout refreshLayout, View emptyView, View loadingView) {
        this.newsFragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public final void onChanged(Object obj) {
        NewsFragment newsFragment = this.newsFragment;
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(newsFragment);
        // The spinner stops on any state other than LOADING. The empty view is VISIBLE
        // only outside LOADING and when the current article list is null or empty, and GONE
        // otherwise. The loading view is visible only during LOADING. Example: a
        // non-loading state with zero articles stops the spinner, shows the empty view and hides
        // the loading view.
        if (loadState != LoadState.LOADING) {
            swipeRefreshLayout.setRefreshing(false);
        }
        List articles = newsFragment.viewModel.articles.getValue();
        if (loadState == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility((articles == null || articles.isEmpty()) ? View.VISIBLE : View.GONE);
        }
        loadingView.setVisibility(loadState != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
