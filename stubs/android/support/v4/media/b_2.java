/*
 * Stand-in for the build tool's outlined helper methods under an obfuscated name: small
 * StringBuilder and Bundle shortcuts that several classes share.
 */
package android.support.v4.media;

import android.os.Bundle;

public final class b_2 {
    /** A bundle holding one string. */
    public static Bundle b(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /** A StringBuilder that starts with the given text. */
    public static StringBuilder d(String text) {
        return new StringBuilder(text);
    }

    /** A StringBuilder holding the prefix, the number and the suffix, in that order. */
    public static StringBuilder e(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
