/*
 * Reacts to load-state changes of the threads list. It stops the pull-to-refresh spinner once
 * loading ends and toggles the empty and loading views from the threads list current at that
 * moment.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.LoadState;

import com.smile.android.fragments.ThreadsFragment;

import java.util.List;
import java.util.Objects;

public final class ThreadsRefreshObserver implements Observer {
    public final ThreadsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    @Override
    public final void onChanged(Object obj) {
        ThreadsFragment threadsFragment = this.fragment;
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(threadsFragment);
        // Only ever switches the spinner off, so during LOADING it keeps whatever state a swipe
        // gave it.
        if (loadState != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        List list = threadsFragment.viewModel.threads.getValue();
        // The empty view stays GONE while loading and afterwards shows only for a null or empty
        // list, for example a finished load with zero threads. The loading view is VISIBLE only
        // for LOADING.
        if (loadState == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        loadingView.setVisibility(loadState != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }

    public ThreadsRefreshObserver(ThreadsFragment fragment, SwipeRefreshLayout refreshLayout, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }
}
