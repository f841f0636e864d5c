/* Stand-in for Kotlin's Intrinsics under another name: null checks of named values. */
package app.checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
