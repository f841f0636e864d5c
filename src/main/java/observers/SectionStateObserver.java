/*
 * Follows the load state of one discover section's clip row: its loading view shows while the
 * row's clips are loading and hides otherwise.
 */
package observers;

import android.view.View;

import androidx.lifecycle.Observer;

import com.smile.android.fragments.DiscoverFragment;

import app.ui.LoadState;

public final class SectionStateObserver implements Observer<LoadState> {
    public final Object target;
    public final int kind;

    public SectionStateObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(LoadState state) {
        DiscoverFragment.SectionViewHolder holder = (DiscoverFragment.SectionViewHolder) target;
        holder.loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
