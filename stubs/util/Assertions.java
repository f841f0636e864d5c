/*
 * Stand-in for ExoPlayer's Assertions under a renamed name: hands on to com.google.android.exoplayer2.util.Assertions.
 */
package util;

public final class Assertions {

    public static void checkArgument(boolean expression) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(expression);
    }

    public static void checkState(boolean expression) {
        com.google.android.exoplayer2.util.Assertions.checkState(expression);
    }
}
