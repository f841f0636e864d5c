/*
 * Stand-in for the build tool's outlined string helper under its obfuscated name: joins a text
 * and a value.
 */
package e;

public final class c_2 {
    public static String a(String text, Object value) {
        return text + value;
    }
}
