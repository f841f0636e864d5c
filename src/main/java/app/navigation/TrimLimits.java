/*
 * Fixed time limits, all in milliseconds: the shortest and longest clip the trimmer accepts, how
 * long the stored ad configuration stays fresh before the splash screen fetches it again, and the
 * HTTP client's connect, read and write timeouts (read and write are long enough for video uploads).
 */
package app.navigation;

import java.util.concurrent.TimeUnit;

public final class TrimLimits {
    public static final long MIN_DURATION = TimeUnit.SECONDS.toMillis(5);
    public static final long MAX_DURATION = TimeUnit.SECONDS.toMillis(60);

    public static final long ADS_SYNC_INTERVAL = TimeUnit.HOURS.toMillis(1);

    public static final long connectTimeoutMillis = TimeUnit.SECONDS.toMillis(30);
    public static final long readTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
    public static final long writeTimeoutMillis = TimeUnit.SECONDS.toMillis(60);
}
