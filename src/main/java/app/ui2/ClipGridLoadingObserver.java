/*
 * Reflects load-state changes on the clip grid. It stops the pull-to-refresh spinner whenever
 * loading is not in progress, and shows the progress view only while loading. The empty view
 * appears only when a non-loading state finds the view model's item list null or empty.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.LoadState;
import com.smile.android.fragments.ClipGridFragment;

import java.util.List;

public final class ClipGridLoadingObserver implements Observer {
    public final ClipGridFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View progressView;

    public ClipGridLoadingObserver(ClipGridFragment fragment, SwipeRefreshLayout refreshLayout, View emptyView, View progressView) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(Object obj) {
        ClipGridFragment fragment = this.fragment;
        LoadState state = (LoadState) obj;
        LoadState loading = LoadState.LOADING;
        if (state != loading) {
            // Any state other than LOADING stops the swipe refresh, whatever the outcome of the
            // load.
            refreshLayout.setRefreshing(false);
        }
        List list = fragment.viewModel.clips.getValue();
        if (state == loading) {
            emptyView.setVisibility(View.GONE);
        } else {
            // For example, a non-loading state with an empty list gives VISIBLE, and one with
            // 5 items gives GONE.
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        progressView.setVisibility(state != loading ? View.GONE : View.VISIBLE);
    }
}
