/*
 * Stand-in for Google Mobile Ads' remote-component loader under an obfuscated name (ad SDK, not
 * served). c is the shared instance; there is no remote component to load, so c(context, name)
 * does nothing.
 */
package m1;

import android.content.Context;

public class b_2 {
    public static b_2 c;

    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    public void c(Context context, String name) {
    }
}
