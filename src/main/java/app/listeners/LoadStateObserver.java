/*
 * Shows the user search's empty text and loading view from its load state: the loading view only
 * while loading, the empty text only once loading has ended with no users.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.LoadState;
import app.ui2.UserSearchFragment;

import java.util.List;

public final class LoadStateObserver implements Observer<LoadState> {
    public final UserSearchFragment fragment;
    public final View emptyView;
    public final View loadingView;
    public final int kind;

    public LoadStateObserver(UserSearchFragment fragment, View emptyView, View loadingView, int kind) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.kind = kind;
    }

    @Override
    public void onChanged(LoadState state) {
        List<?> users = (List<?>) (Object) fragment.viewModel.userList.getValue();
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(users != null && !users.isEmpty() ? View.GONE : View.VISIBLE);
        }
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
