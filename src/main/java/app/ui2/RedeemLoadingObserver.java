/*
 * Keeps the gifts screen's refresh spinner, empty view and loading view in step with load states
 * from GiftsFragment's view model. The current gifts list, read from that view model, decides
 * whether the empty view shows.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.LoadState;

import java.util.List;
import java.util.Objects;

public final class RedeemLoadingObserver implements Observer {
    public final GiftsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    public RedeemLoadingObserver(GiftsFragment giftsFragment, SwipeRefreshLayout swipeRefreshLayout,
            View view, View view2) {
        this.fragment = giftsFragment;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = view;
        this.loadingView = view2;
    }

    @Override
    public final void onChanged(Object loadstate) {
        GiftsFragment fragment = this.fragment;
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;
        LoadState loadState = (LoadState) loadstate;
        Objects.requireNonNull(fragment);
        LoadState loading = LoadState.LOADING;
        // Leaving the LOADING state ends the spinner of any pull-to-refresh gesture.
        if (loadState != loading) {
            refreshLayout.setRefreshing(false);
        }
        List list = fragment.viewModel.pagedGifts.getValue();
        // The empty view shows only once loading ended without any items
        if (loadState == loading) {
            emptyView.setVisibility(View.GONE);
        } else {
            // After loading, a null or empty gifts list shows the empty view, and any item hides it.
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // The loading view is visible only during LOADING.
        loadingView.setVisibility(loadState != loading ? View.GONE : View.VISIBLE);
    }
}
