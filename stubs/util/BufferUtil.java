/*
 * Stand-in for Kotlin's array copy (copyOf) under a renamed name: a new array with the same values.
 */
package util;

import java.util.Arrays;

public final class BufferUtil {
    private BufferUtil() {
    }

    public static float[] copy(float[] values) {
        return Arrays.copyOf(values, values.length);
    }
}
