/*
 * Toggles the empty placeholder and the progress indicator on each load-state change of the
 * messages screen. It reads the item list from the fragment's view model at the moment of the
 * change. The empty view appears only once loading has stopped and that list is null or empty.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.LoadState;
import com.smile.android.fragments.MessagesFragment;

import java.util.List;

public final class MessagesLoadingObserver implements Observer {
    public final MessagesFragment fragment;
    public final View emptyView;
    public final View progressView;

    public MessagesLoadingObserver(MessagesFragment fragment, View emptyView, View progressView) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(Object obj) {
        MessagesFragment fragment = this.fragment;
        View emptyView = this.emptyView;
        View progressView = this.progressView;
        LoadState state = (LoadState) obj;
        List list = fragment.viewModel.messages.getValue();
        LoadState loading = LoadState.LOADING;
        if (state == loading) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        // Progress is VISIBLE only while the state is LOADING, and every other state hides it
        // with GONE.
        progressView.setVisibility(state != loading ? View.GONE : View.VISIBLE);
    }
}
