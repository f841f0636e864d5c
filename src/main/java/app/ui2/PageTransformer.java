/*
 * ViewPager2 page transformer that slides each page sideways in proportion to its position.
 */
package app.ui2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageTransformer implements ViewPager2.PageTransformer {
    public final float offset;
    public final float margin;

    public PageTransformer(float offset, float margin) {
        this.offset = offset;
        this.margin = margin;
    }

    // Shifts neighbouring pages so that part of them stays visible.
    @Override
    public final void transformPage(View page, float position) {
        // With offset 40 and margin 10, a page at position 1 moves by -50 and one at -1 by 50,
        // while the current page at 0 stays put.
        page.setTranslationX(-(offset + margin) * position);
    }
}
