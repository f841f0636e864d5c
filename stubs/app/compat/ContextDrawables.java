/*
 * Stand-in for AppCompat's drawable loader under a renamed name: hands on to
 * androidx.appcompat.content.res.AppCompatResources.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public final class ContextDrawables {
    private ContextDrawables() {
    }

    public static final class Loader {
        private Loader() {
        }

        public static Drawable load(Context context, int drawableId) {
            return AppCompatResources.getDrawable(context, drawableId);
        }
    }
}
