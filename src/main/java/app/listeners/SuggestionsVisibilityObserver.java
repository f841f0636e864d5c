/*
 * Shows or hides a suggestions screen's empty text and loading view as its load state changes. On
 * each change it reads the current suggestions list from the activity's view model.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.smile.android.activities.SuggestionsActivity;

import java.util.List;

import app.ui.LoadState;

public final class SuggestionsVisibilityObserver implements Observer<LoadState> {

    public final SuggestionsActivity activity;
    public final TextView emptyView;
    public final View loadingView;

    public SuggestionsVisibilityObserver(SuggestionsActivity activity, TextView emptyView, View loadingView) {
        this.activity = activity;
        this.emptyView = emptyView;
        this.loadingView = loadingView;
    }

    @Override
    public void onChanged(@NonNull LoadState state) {
        List<?> suggestions = activity.viewModel.pagedUsers.getValue();
        // During loading the empty text stays hidden. Afterwards it shows only when the list is
        // null or empty, so a list set after the state change is not reflected until the next
        // state.
        if (state == LoadState.LOADING) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(suggestions != null && !suggestions.isEmpty() ? View.GONE : View.VISIBLE);
        }
        loadingView.setVisibility(state != LoadState.LOADING ? View.GONE : View.VISIBLE);
    }
}
