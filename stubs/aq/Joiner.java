/*
 * Stand-in for the obfuscated string-joining helper: joins the parts with the separator between
 * them, through the JDK's String.join.
 */
package aq;

public final class Joiner {
    private Joiner() {
    }

    public static String join(Iterable<? extends CharSequence> parts, CharSequence separator) {
        return String.join(separator, parts);
    }
}
