/*
 * Stand-in for Google Mobile Ads' native ad image under its obfuscated name (ad SDK, not served): b
 * is its drawable.
 */
package pd;

import android.graphics.drawable.Drawable;

public class qz {
    public final Drawable b;

    public qz(Drawable drawable) {
        this.b = drawable;
    }
}
