/*
 * Short count text under the name app.utils.CountFormatter: format is app.util.CountFormatter's.
 */
package app.utils;

public final class CountFormatter {
    public static String format(long count) {
        return app.util.CountFormatter.format(count);
    }
}
