/*
 * Stand-in for AdColony's web view module under a renamed name (ad SDK, not served): hands out ids
 * and keeps the ad web views by id.
 */
package ads.runtime;

import java.util.HashMap;
import java.util.Map;

public class WebViewRegistry {
    public final Ids ids = new Ids();
    public final Map<Integer, AdWebView> webViews = new HashMap<>();

    public static class Ids {
        public int last;

        public synchronized int next() {
            return ++last;
        }
    }
}
