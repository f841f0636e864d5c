/*
 * Keeps an empty-state label and a loading indicator in step with a list's load state, for two
 * screens: kind 0 reads the followers list of a FollowersFragment, and any other kind reads the
 * hashtag list of a HashtagSearchFragment. Each LoadState change drives both views, and the list
 * is read at the moment of the change rather than observed.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.ui.LoadState;

import com.smile.android.fragments.FollowersFragment;

import java.util.List;

public final class LoadingVisibilityObserver implements Observer {
    public final int kind;
    public final Object fragment;
    public final TextView emptyView;
    public final View loadingView;

    @Override
    public final void onChanged(Object obj) {
        // kind is fixed at construction and picks which cast applies to fragment, so a fragment of
        // the other type makes the cast throw.
        switch (this.kind) {
            case 0: {
                FollowersFragment followersFragment = (FollowersFragment) this.fragment;
                LoadState loadState = (LoadState) obj;
                List list = followersFragment.viewModel.users.getValue();
                // While loading, the empty label is GONE so it never shows during a fetch.
                // Afterwards it is VISIBLE only for a null or empty list, as with a finished
                // load that returned zero followers.
                if (loadState == LoadState.LOADING) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
                }
                // The loading view is VISIBLE only for LOADING and GONE for every other state.
                loadingView.setVisibility(loadState != LoadState.LOADING ? View.GONE : View.VISIBLE);
                return;
            }
            default: {
                HashtagSearchFragment hashtagFragment = (HashtagSearchFragment) this.fragment;
                LoadState loadState = (LoadState) obj;
                List list = hashtagFragment.viewModel.hashtagList.getValue();
                if (loadState == LoadState.LOADING) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
                }
                loadingView.setVisibility(loadState != LoadState.LOADING ? View.GONE : View.VISIBLE);
                return;
            }
        }
    }

    public LoadingVisibilityObserver(Fragment fragment, TextView textView, View view, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.emptyView = textView;
        this.loadingView = view;
    }
}
