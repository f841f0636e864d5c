/*
 * Stand-in for an ad SDK's argument guards (ad SDK, not served).
 */
package guards;

public final class Guards {
    private Guards() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
