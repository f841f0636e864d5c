/*
 * Stand-in for AdColony's call-rate guard under its obfuscated name (ad SDK, not served): a(id, _)
 * is true when the call with that id ran less than five seconds ago, and otherwise records this
 * call and is false.
 */
package ads.runtime;

import java.util.HashMap;
import java.util.Map;

public class t1_2 {
    private static final long INTERVAL_MS = 5000L;
    private static final Map<Integer, Long> LAST_CALLS = new HashMap<>();

    public static synchronized boolean a(int id, Object extras) {
        long now = System.currentTimeMillis();
        Long last = LAST_CALLS.get(id);
        if (last != null && now - last < INTERVAL_MS) {
            return true;
        }
        LAST_CALLS.put(id, now);
        return false;
    }
}
