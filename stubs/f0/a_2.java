/*
 * Stand-in for AndroidX's ContextCompat under its obfuscated name: hands on to
 * androidx.core.content.ContextCompat (colours, system services) and AppCompatResources (drawables).
 */
package f0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

public class a_2 {
    /** The lock object ContextCompat keeps for its typed-value cache. */
    public static final Object a = new Object();

    public static int b(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }

    public static <T> T d(Context context, Class<T> serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }

    public static class c_2 {
        public static Drawable b(Context context, int drawableId) {
            return AppCompatResources.getDrawable(context, drawableId);
        }
    }
}
