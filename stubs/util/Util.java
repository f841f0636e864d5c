/*
 * Stand-in for ExoPlayer's Util under a renamed name: hands on to com.google.android.exoplayer2.util.Util.
 */
package util;

public final class Util {
    public static final int SDK_INT = com.google.android.exoplayer2.util.Util.SDK_INT;

    public static boolean areEqual(Object first, Object second) {
        return com.google.android.exoplayer2.util.Util.areEqual(first, second);
    }

    public static float constrainValue(float value, float min, float max) {
        return com.google.android.exoplayer2.util.Util.constrainValue(value, min, max);
    }
}
