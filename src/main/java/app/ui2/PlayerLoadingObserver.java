/*
 * Maps load states to a refresh layout and a single progress view. Leaving LOADING stops the
 * refresh spinner and sets the view to GONE, while LOADING keeps the view visible. No list is
 * read, so this observer has no empty state.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.LoadState;

import com.smile.android.fragments.PlayerSliderFragment;

public final class PlayerLoadingObserver implements Observer {
    public final SwipeRefreshLayout refreshLayout;
    public final View view;

    public PlayerLoadingObserver(SwipeRefreshLayout swipeRefreshLayout,
            View view) {
        this.refreshLayout = swipeRefreshLayout;
        this.view = view;
    }

    @Override
    public final void onChanged(Object loadstate) {
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        View view = this.view;
        LoadState loadState = (LoadState) loadstate;
        // Calling name() makes a null state throw NullPointerException here instead of being
        // treated as not loading.
        loadState.name();
        LoadState loading = LoadState.LOADING;
        if (loadState != loading) {
            refreshLayout.setRefreshing(false);
        }
        view.setVisibility(loadState != loading ? View.GONE : View.VISIBLE);
    }
}
