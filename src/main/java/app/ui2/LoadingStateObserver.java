/*
 * Shows or hides a sticker grid's empty and loading views whenever the sticker load state changes,
 * reading the current sticker list from the fragment's view model at that moment.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;

import app.ui.LoadState;

import java.util.List;

public final class LoadingStateObserver implements Observer {
    public final StickerPickerFragment fragment;
    public final View emptyView;
    public final View loadingView;

    @Override
    public final void onChanged(Object obj) {
        LoadState loadState = (LoadState) obj;
        List list = fragment.viewModel.stickers.getValue();
        // Loading hides the empty view and shows the loading view. Any other state hides the
        // loading view and shows the empty view only when the list is null or has no items.
        if (loadState == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
        }
        loadingView.setVisibility(loadState != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }

    public LoadingStateObserver(StickerPickerFragment fragment, View emptyView, View loadingView) {
        this.fragment = fragment;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }
}
