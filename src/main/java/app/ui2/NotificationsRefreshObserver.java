/*
 * Reacts to load-state changes of the notifications list. It ends the pull-to-refresh spinner once
 * loading stops and toggles the empty and loading views from the current notifications list.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.LoadState;

import com.smile.android.fragments.NotificationsFragment;

import java.util.List;
import java.util.Objects;

public final class NotificationsRefreshObserver implements Observer {
    public final NotificationsFragment fragment;
    public final SwipeRefreshLayout refreshLayout;
    public final View emptyView;
    public final View loadingView;

    @Override
    public final void onChanged(Object obj) {
        NotificationsFragment notificationsFragment = this.fragment;
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(notificationsFragment);
        // The spinner is only ever turned off here, never on. During LOADING it is left as it is,
        // so a refresh the user started keeps spinning until the load reaches any other state.
        if (loadState != LoadState.LOADING) {
            refreshLayout.setRefreshing(false);
        }
        List list = notificationsFragment.viewModel.notifications.getValue();
        // The empty view is GONE while loading and afterwards VISIBLE only for a null or empty
        // list; the loading view below is VISIBLE only for LOADING.
        if (loadState == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        loadingView.setVisibility(loadState != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }

    public NotificationsRefreshObserver(NotificationsFragment fragment, SwipeRefreshLayout refreshLayout, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }
}
