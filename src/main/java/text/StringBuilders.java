/*
 * Starts a StringBuilder with a leading character, such as the @ of a username or the # of a
 * hashtag.
 */
package text;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder startWith(char first) {
        return new StringBuilder().append(first);
    }
}
