/*
 * Formats counts (likes, followers, clips, views) for display: below a thousand as they are, above
 * with one decimal and a K, M or B suffix, e.g. 1234 as "1.2K" and 5000000 as "5M".
 */
package app.util;

import java.util.Locale;

public final class CountFormatter {
    private static final String[] SUFFIXES = {"K", "M", "B"};

    private CountFormatter() {
    }

    public static String format(long count) {
        if (Math.abs(count) < 1000) {
            return String.valueOf(count);
        }
        double value = count;
        int index = -1;
        while (Math.abs(value) >= 1000 && index < SUFFIXES.length - 1) {
            value /= 1000;
            index++;
        }
        // Rounded down to one decimal so 999,999 never shows as "1000K".
        double shown = Math.floor(value * 10) / 10;
        String number = shown == Math.floor(shown)
                ? String.valueOf((long) shown)
                : String.format(Locale.US, "%.1f", shown);
        return number + SUFFIXES[index];
    }
}
