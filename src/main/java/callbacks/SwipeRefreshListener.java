/* Pull to refresh on the discover screen: reloads the clip sections and the live-stream row. */
package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smile.android.fragments.DiscoverFragment;

import app.paging.ClipSectionDataSource;

/**
 * Reloads the screen on pull to refresh: it invalidates the clip-section data source the view
 * model currently holds, so paging creates a fresh one, then has the fragment invalidate its live
 * streams.
 */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final DiscoverFragment fragment;
    public final int kind;

    public SwipeRefreshListener(DiscoverFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        ClipSectionDataSource source = fragment.viewModel.clipSectionFactory.dataSourceLiveData.getValue();
        // Before any source exists the value is null, and then only the live streams reload.
        if (source != null) {
            source.invalidate();
        }
        fragment.invalidateLiveStreams();
    }
}
