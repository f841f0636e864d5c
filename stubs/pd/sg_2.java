/* Stand-in for Kotlin's Intrinsics under its obfuscated name: k checks a parameter is non-null, d compares two values for equality. */
package pd;

public final class sg_2 {
    private sg_2() {
    }

    public static void k(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static boolean d(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
