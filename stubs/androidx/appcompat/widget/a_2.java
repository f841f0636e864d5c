/*
 * Stand-in for the build tool's outlined helper methods under an obfuscated name: a StringBuilder
 * shortcut of a given capacity that joins text and numbers.
 */
package androidx.appcompat.widget;

public final class a_2 {
    /** Joins first, a, second and b into one string, starting from a builder of the given capacity. */
    public static String b(int capacity, String first, int a, String second, int b) {
        return new StringBuilder(capacity).append(first).append(a).append(second).append(b).toString();
    }
}
