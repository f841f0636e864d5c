/*
 * Runs from a post after a page view has been laid out, then sets the pager's layout height to
 * that page's natural content height.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerHeightUpdater implements Runnable {
    public final View view;
    public final ViewPager2 pager;

    public PagerHeightUpdater(View view, ViewPager2 pager) {
        this.view = view;
        this.pager = pager;
    }

    // Resizes the pager to the measured height of the current page
    @Override
    public final void run() {
        View view = this.view;
        ViewGroup pager = this.pager;
        // Width is fixed to the page's current width with EXACTLY, while height uses mode 0
        // (UNSPECIFIED). getMeasuredHeight then reports the full content height, whatever the
        // pager's present size.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, 0));
        ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
        // Layout params are reassigned only when the height actually differs, which avoids a new
        // layout pass on every page change.
        if (layoutParams.height != view.getMeasuredHeight()) {
            layoutParams.height = view.getMeasuredHeight();
            pager.setLayoutParams(layoutParams);
        }
    }
}
