/*
 * Stand-in for the build tool's outlined message helper under an obfuscated name (in the
 * androidx.navigation package): the class name followed by the given text.
 */
package androidx.navigation;

public final class s_2 {
    public static String b(Class<?> type, StringBuilder builder, String text) {
        return builder.append(type.getName()).append(text).toString();
    }
}
