/*
 * Stand-in for an ad SDK's flag registry (ad SDK, not served): flag values by key; none are set,
 * so every flag reads as absent.
 */
package internal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry INSTANCE = new FlagRegistry();

    public final Map<Object, Object> values = new ConcurrentHashMap<>();
}
