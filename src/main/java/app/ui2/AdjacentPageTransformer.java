/*
 * Lets the challenge pages beside the current one show at its edges: each page is shifted toward
 * the current one by the visible part of its neighbour plus the current page's margin, times its
 * distance from the current page.
 */
package app.ui2;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class AdjacentPageTransformer implements ViewPager2.PageTransformer {
    public final float adjacentVisibility;
    public final float currentMargin;

    public AdjacentPageTransformer(float adjacentVisibility, float currentMargin) {
        this.adjacentVisibility = adjacentVisibility;
        this.currentMargin = currentMargin;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(-(adjacentVisibility + currentMargin) * position);
    }
}
