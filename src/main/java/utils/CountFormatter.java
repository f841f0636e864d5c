/*
 * Count and duration text under the name utils.CountFormatter: formatCount is
 * app.util.CountFormatter's short count; formatDuration shows milliseconds as m:ss, so 75,000
 * becomes "1:15".
 */
package utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class CountFormatter {
    public static String format(long count) {
        return app.util.CountFormatter.format(count);
    }

    public static String formatCount(long count) {
        return app.util.CountFormatter.format(count);
    }

    public static String formatDuration(long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes);
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }
}
