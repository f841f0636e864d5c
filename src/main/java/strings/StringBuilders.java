/* Starts a StringBuilder with a prefix character, such as @ for usernames or # for hashtags. */
package strings;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder startingWith(char prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder startWith(char prefix) {
        return startingWith(prefix);
    }
}
