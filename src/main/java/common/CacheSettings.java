/*
 * Age limit for cached media. CACHE_CUTOFF is the moment one day before the process started:
 * cached files last changed before it are deleted at start-up.
 */
package common;

import java.util.concurrent.TimeUnit;

public final class CacheSettings {
    public static final long CACHE_CUTOFF = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1);
}
