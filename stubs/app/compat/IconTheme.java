/*
 * Stand-in for AndroidX's ContextCompat colour lookup under a renamed name: hands on to
 * androidx.core.content.ContextCompat.
 */
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class IconTheme {
    private IconTheme() {
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
