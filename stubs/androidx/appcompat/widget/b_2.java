/*
 * Stand-in for the build tool's outlined helper methods under an obfuscated name: small
 * StringBuilder shortcuts that several classes share.
 */
package androidx.appcompat.widget;

public final class b_2 {
    /** Appends both strings to builder and returns the text. */
    public static String b(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }
}
