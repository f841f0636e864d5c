/* Stand-in for OkHttp's internal Util under its obfuscated name: a is the empty byte array, b checks a timeout and gives it in milliseconds. */
package kp;

import java.util.concurrent.TimeUnit;

public final class c_2 {
    public static final byte[] a = new byte[0];

    private c_2() {
    }

    public static int b(String name, long duration, TimeUnit unit) {
        if (duration < 0) {
            throw new IllegalStateException(name + " < 0");
        }
        long millis = unit.toMillis(duration);
        if (millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " too large.");
        }
        if (millis == 0 && duration > 0) {
            throw new IllegalArgumentException(name + " too small.");
        }
        return (int) millis;
    }
}
