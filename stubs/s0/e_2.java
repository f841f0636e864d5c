/*
 * Stand-in for AndroidX's ImageViewCompat under its obfuscated name: a sets an image view's tint
 * list, handing on to androidx.core.widget.ImageViewCompat.
 */
package s0;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

public final class e_2 {
    private e_2() {
    }

    /** setImageTintList */
    public static void a(ImageView view, ColorStateList tint) {
        ImageViewCompat.setImageTintList(view, tint);
    }
}
