/*
 * Stand-in for SoLoader's NativeLoader under its obfuscated name: hands on to
 * com.facebook.soloader.nativeloader.NativeLoader.
 */
package l8;

import com.facebook.soloader.nativeloader.NativeLoader;

public class a_2 {
    /** isInitialized */
    public static boolean f() {
        return NativeLoader.isInitialized();
    }

    /** init */
    public static void e(b6.b_2 delegate) {
        NativeLoader.init(delegate);
    }
}
