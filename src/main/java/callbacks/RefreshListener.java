/*
 * Pull-to-refresh of the redemptions list: invalidates the current redemption source, so the list
 * reloads from the first page.
 */
package callbacks;

import androidx.paging.DataSource;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui2.RedemptionsFragment;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RedemptionsFragment fragment;
    public final int kind;

    public RefreshListener(RedemptionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        DataSource<?, ?> dataSource = fragment.viewModel.dataSourceFactory.source.getValue();
        if (dataSource != null) {
            dataSource.invalidate();
        }
    }
}
