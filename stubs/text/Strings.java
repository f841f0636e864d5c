/*
 * Stand-in for Kotlin's joinToString under a renamed name: the items' texts with the separator
 * between them.
 */
package text;

public final class Strings {
    public static String join(Iterable<?> items, CharSequence separator) {
        StringBuilder builder = new StringBuilder();
        for (Object item : items) {
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(item);
        }
        return builder.toString();
    }
}
