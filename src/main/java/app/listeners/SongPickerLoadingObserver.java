/*
 * Mirrors the song list's load state onto the song picker's views. Once loading ends, the
 * pull-to-refresh spinner stops and the progress view hides. The empty view appears only when
 * loading has ended with no songs.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.LoadState;
import com.smile.android.activities.SongPickerActivity;

import java.util.List;
import java.util.Objects;

public final class SongPickerLoadingObserver implements Observer {
    public final SongPickerActivity activity;
    public final View emptyView;
    public final SwipeRefreshLayout refreshLayout;
    public final View progressView;

    public SongPickerLoadingObserver(SongPickerActivity songPickerActivity, SwipeRefreshLayout swipeRefreshLayout, View emptyView, View progressView) {
        this.activity = songPickerActivity;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyView = emptyView;
        this.progressView = progressView;
    }

    @Override
    public final void onChanged(Object obj) {
        int progressVisibility = View.VISIBLE;
        SongPickerActivity songPickerActivity = this.activity;
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        View emptyView = this.emptyView;
        View progressView = this.progressView;
        LoadState loadState = (LoadState) obj;
        Objects.requireNonNull(songPickerActivity);
        // Every state other than LOADING counts as finished here.
        if (loadState != LoadState.LOADING) {
            swipeRefreshLayout.setRefreshing(false);
        }
        List songs = songPickerActivity.viewModel.songs.getValue();
        int emptyVisibility = View.GONE;
        // A null song list is treated like an empty one.
        if (loadState != LoadState.LOADING && (songs == null || songs.isEmpty())) {
            emptyVisibility = View.VISIBLE;
        }
        emptyView.setVisibility(emptyVisibility);
        // The progress view follows the opposite rule: it is visible only while LOADING.
        if (loadState != LoadState.LOADING) {
            progressVisibility = View.GONE;
        }
        progressView.setVisibility(progressVisibility);
    }
}
