/*
 * Toggles an empty-state view and a loading view from a LoadState stream, for either a
 * StickerPickerActivity (mode 0) or a DiscoverFragment (any other mode). The list checked for
 * emptiness is read from the owner's view model at the moment the state changes. It must therefore
 * already hold its new value by then, since a list change alone does not re-run this logic.
 */
package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.smile.android.activities.StickerPickerActivity;
import com.smile.android.data.models.StickerSection;
import com.smile.android.fragments.DiscoverFragment;

import java.util.List;

import app.ui.LoadState;

public final class StickerVisibilityObserver implements Observer<LoadState> {

    /**
     * Cast in onChanged according to mode; passing the wrong type for the mode throws
     * ClassCastException.
     */
    public final Object owner;
    public final View emptyView;
    public final View loadingView;
    public final int mode;

    public StickerVisibilityObserver(Object owner, View emptyView, View loadingView, int mode) {
        this.owner = owner;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
        this.mode = mode;
    }

    @Override
    public void onChanged(@NonNull LoadState state) {
        switch (mode) {
            case 0 -> {
                List<StickerSection> sections = ((StickerPickerActivity) owner).viewModel.sections.getValue();
                if (state == LoadState.LOADING) {
                    // While loading, the empty view is always hidden, so it cannot show before
                    // data arrives.
                    emptyView.setVisibility(View.GONE);
                } else {
                    // A list that was never set (null) counts as empty and shows the empty view.
                    emptyView.setVisibility(sections != null && !sections.isEmpty() ? View.GONE : View.VISIBLE);
                }
                loadingView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
            }
            default -> {
                List<?> items = ((DiscoverFragment) owner).viewModel.sections.getValue();
                if (state == LoadState.LOADING) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(items != null && !items.isEmpty() ? View.GONE : View.VISIBLE);
                }
                loadingView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
            }
        }
    }
}
