/*
 * Shows the comments' empty text and loading view from their load state: the loading view only
 * while loading, the empty text only once loading has ended with no comments.
 */
package listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.LoadState;

import com.smile.android.fragments.CommentsFragment;

import java.util.List;

public final class LoadStateObserver implements Observer<LoadState> {
    public final CommentsFragment fragment;
    public final View emptyView;
    public final View loadingView;
    public final int kind;

    public LoadStateObserver(CommentsFragment fragment, View emptyView, View loadingView, int kind) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.kind = kind;
    }

    @Override
    public void onChanged(LoadState state) {
        List<?> comments = (List<?>) (Object) fragment.viewModel.pagedComments.getValue();
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(comments != null && !comments.isEmpty() ? View.GONE : View.VISIBLE);
        }
        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
