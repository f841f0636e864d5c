/* Formats a count for display (1.2K, 3M); hands on to app.util.CountFormatter. */
package util;

public final class CountFormatter {
    private CountFormatter() {
    }

    public static String format(long count) {
        return app.util.CountFormatter.format(count);
    }
}
