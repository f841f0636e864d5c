/*
 * Watches the discover screen's challenge pager. While the user drags it, auto-scroll pauses; once
 * it settles, the next automatic advance is scheduled a full interval later, if auto-scroll is on.
 */
package app.ui2;

import androidx.viewpager2.widget.ViewPager2;

import com.smile.android.R;
import com.smile.android.fragments.DiscoverFragment;

public final class ChallengePageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final DiscoverFragment fragment;
    public final float currentMargin;

    public ChallengePageChangeCallback(DiscoverFragment fragment, float currentMargin) {
        this.fragment = fragment;
        this.currentMargin = currentMargin;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        fragment.handler.removeCallbacks(fragment.autoScrollRunnable);
        if (state == ViewPager2.SCROLL_STATE_IDLE && fragment.isResumed()
                && fragment.getResources().getBoolean(R.bool.challenges_auto_scroll)) {
            fragment.handler.postDelayed(fragment.autoScrollRunnable,
                    fragment.getResources().getInteger(R.integer.challenges_auto_scroll_interval));
        }
    }
}
