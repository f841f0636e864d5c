/*
 * Stand-in, under a renamed name, for a library's shared timestamp holder: value holds the last
 * timestamp in milliseconds (0 before any).
 */
package time;

public final class Timestamps {
    public static final Reference<Long> value = new Reference<>(0L);

    private Timestamps() {
    }
}
