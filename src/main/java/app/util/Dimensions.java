/*
 * Converts density-independent pixels to screen pixels with the display density of the given
 * resources.
 */
package app.util;

import android.content.res.Resources;
import android.util.TypedValue;

public final class Dimensions {
    private Dimensions() {
    }

    public static int dpToPx(Resources resources, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()));
    }
}
