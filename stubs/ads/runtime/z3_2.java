/*
 * Stand-in for AdColony's JSON object wrapper under its obfuscated name (ad SDK, not served): an
 * org.json JSONObject in a, read with o.
 */
package ads.runtime;

import org.json.JSONObject;

public class z3_2 {
    public final JSONObject a;

    public z3_2() {
        this(new JSONObject());
    }

    public z3_2(JSONObject object) {
        this.a = object;
    }

    /** optString: the string under key, or "" when there is none. */
    public String o(String key) {
        synchronized (a) {
            return a.optString(key);
        }
    }
}
