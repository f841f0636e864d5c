/*
 * Stand-in for Kotlin's string-concatenation intrinsic under its obfuscated name: c joins a text
 * and a value.
 */
package e;

public final class f_2 {
    private f_2() {
    }

    public static String c(String text, Object value) {
        return text + value;
    }
}
