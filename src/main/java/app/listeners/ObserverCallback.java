/*
 * Serves two roles. As an Observer, it reacts to LoadState values; through onSuccess, it starts
 * the in-app review flow. Type 1 drives a discover screen's SwipeRefreshLayout and loading view.
 * Any other type drives a profile screen's progress view and error toast. onSuccess ignores type
 * and always treats target as MainActivity and extra as ReviewManager.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.DiscoverFragment;
import com.smile.android.fragments.ProfileFragment;

import app.ui.LoadState;

import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Listens to data loading states and launches the review flow once review info is available
 */
public final class ObserverCallback implements dg.c_2, Observer {
    public final int type;
    public final Object target;
    public final Object extra;

    public ObserverCallback(Object target, Object extra, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onChanged(Object o) {
        int visibility = View.VISIBLE;
        switch (this.type) {
            case 1:
                SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) this.target;
                View view = (View) extra;
                LoadState loadState = (LoadState) o;
                LoadState loading = LoadState.LOADING;
                // The refresh spinner is only ever turned off here; during LOADING it is left as
                // it was. The loading view is visible only during LOADING and GONE otherwise.
                if (loadState != loading) {
                    swipeRefresh.setRefreshing(false);
                }
                view.setVisibility(loadState == loading ? visibility : View.GONE);
                return;
            default:
                ProfileFragment fragment = (ProfileFragment) this.target;
                View progressView = (View) this.extra;
                LoadState state = (LoadState) o;
                Objects.requireNonNull(fragment);
                // ERROR shows the internet error toast and also hides the progress view, because
                // every state except LOADING sets it to GONE.
                if (state == LoadState.ERROR) {
                    Toast.makeText(fragment.requireContext(), R.string.error_internet, Toast.LENGTH_SHORT).show();
                }
                if (state != LoadState.LOADING) {
                    visibility = View.GONE;
                }
                progressView.setVisibility(visibility);
                return;
        }
    }

    @Override
    public void onSuccess(Object o) {
        MainActivity mainActivity = (MainActivity) this.target;
        ReviewManager reviewManager = (ReviewManager) this.extra;
        ReviewInfo reviewInfo = (ReviewInfo) o;
        Objects.requireNonNull(mainActivity);
        dg.p flow = reviewManager.launchReviewFlow(mainActivity, reviewInfo);
        TabSetup callback = TabSetup.draftMapper;
        Objects.requireNonNull(flow);
        Executor executor = dg.e_2.a;
        // The callback paired with the executor here is TabSetup.draftMapper, whose a method
        // ignores its task, so nothing in this class acts on how the review flow ends.
        flow.b.a(new dg.g_2<>(executor, callback));
        flow.f();
    }
}
