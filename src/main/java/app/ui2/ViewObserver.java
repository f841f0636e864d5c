/*
 * Routes LiveData emissions and banner-load callbacks to one of several targets, chosen by an
 * integer kind fixed at construction. The target is held as Object and cast inside each branch. If
 * a kind is paired with the wrong target type, the ClassCastException appears only when an event
 * arrives.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import ads.BannerAd;
import events.AudioTargetUpdateEvent;
import app.events.EventDispatcher;
import app.paging.PagedItems;
import app.paging.PagedItemsAdapter;
import com.smile.android.R;
import com.smile.android.fragments.FollowersFragment;

public final class ViewObserver implements Observer, BannerAd.BannerListener {

    public final int kind;
    public final Object target;

    @Override
    public void onBannerLoaded(View adView) {
        // On the banner path, target must be a View whose tree holds R.id.banner. Clearing the
        // container before adding keeps only the latest ad in it.
        View root = (View) target;

        LinearLayout banner = root.findViewById(R.id.banner);
        banner.removeAllViews();
        banner.addView(adView);
    }

    @Override
    public void onChanged(Object event) {
        // kind selects which target this observer was created for
        switch (kind) {
            case 0:
                AdjustAudioFragment a = (AdjustAudioFragment) target;
                Float f = (Float) event;
                // Kind 0 receives the new delay as a Float event. It pairs that delay with the
                // fragment's int target and its current volume value.
                EventDispatcher.getDefault().post(new AudioTargetUpdateEvent(a.target, f, a.viewModel.volume.getValue().floatValue()));
                break;
            case 2:
                PagedItemsAdapter re = (FollowersFragment.FollowersAdapter) target;
                PagedItems pg = (PagedItems) event;
                re.differ.submitList(pg);
                break;
            // Every kind other than 0 and 2 lands here, including values no caller lists.
            default:
                PagedItemsAdapter adapter = (HashtagSearchFragment.HashtagAdapter) target;
                PagedItems pagedList = (PagedItems) event;
                adapter.differ.submitList(pagedList);
        }
    }

    public ViewObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
