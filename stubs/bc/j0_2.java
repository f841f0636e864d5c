/*
 * Stand-in for ExoPlayer's Util under its obfuscated name: a is Util.SDK_INT and a(x, y) is
 * Util.areEqual.
 */
package bc;

import com.google.android.exoplayer2.util.Util;

public final class j0_2 {
    public static final int a = Util.SDK_INT;

    public static boolean a(Object first, Object second) {
        return Util.areEqual(first, second);
    }
}
