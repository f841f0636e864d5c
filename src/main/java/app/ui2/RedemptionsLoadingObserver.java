/*
 * Reflects load-state changes on the redemptions list. It stops the swipe-refresh spinner when
 * loading is not in progress, and shows the progress view only during LOADING. The empty view
 * appears only when a non-loading state finds the view model's list null or empty.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.LoadState;

import java.util.List;

public final class RedemptionsLoadingObserver implements Observer {
    public final RedemptionsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View progressView;

    public RedemptionsLoadingObserver(RedemptionsFragment fragment, SwipeRefreshLayout refreshLayout, View emptyView, View progressView) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(Object obj) {
        RedemptionsFragment fragment = this.fragment;
        LoadState state = (LoadState) obj;
        LoadState loading = LoadState.LOADING;
        if (state != loading) {
            // Any state other than LOADING stops the refresh, whatever the outcome of the load.
            refreshLayout.setRefreshing(false);
        }
        List list = fragment.viewModel.redemptions.getValue();
        if (state == loading) {
            emptyView.setVisibility(View.GONE);
        } else {
            // For example, a non-loading state with no items shows the empty view, and one
            // with 3 items hides it.
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        progressView.setVisibility(state != loading ? View.GONE : View.VISIBLE);
    }
}
