/*
 * Keeps the draft grid's refresh spinner, empty view and loading view in step with the load states
 * coming from DraftGridFragment's view model. It reads the current draft list from the same view
 * model to decide whether the grid is empty.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.LoadState;

import java.util.List;
import java.util.Objects;

public final class ClipLoadingObserver implements Observer {
    public final DraftGridFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    public ClipLoadingObserver(DraftGridFragment draftGridFragment,
            SwipeRefreshLayout swipeRefreshLayout,
            View view, View view2) {
        this.fragment = draftGridFragment;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = view;
        this.loadingView = view2;
    }

    @Override
    public final void onChanged(Object loadstate) {
        DraftGridFragment fragment = this.fragment;
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        View loadingView = this.loadingView;
        LoadState loadState = (LoadState) loadstate;
        Objects.requireNonNull(fragment);
        LoadState loading = LoadState.LOADING;
        // Any state other than LOADING stops the spinner of a pull-to-refresh gesture.
        if (loadState != loading) {
            refreshLayout.setRefreshing(false);
        }
        List list = fragment.viewModel.drafts.getValue();
        // The empty view shows only once loading ended without any items
        if (loadState == loading) {
            emptyView.setVisibility(View.GONE);
        } else {
            // A finished load with a null or empty list shows the empty view.
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // The loading view is visible only while the state is LOADING and is GONE in every other
        // state.
        loadingView.setVisibility(loadState != loading ? View.GONE : View.VISIBLE);
    }
}
