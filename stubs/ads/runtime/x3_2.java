/*
 * Stand-in for AdColony's JSON array wrapper under its obfuscated name (ad SDK, not served): an
 * org.json JSONArray in b, read with e and appended to with b.
 */
package ads.runtime;

import org.json.JSONArray;

public class x3_2 {
    public final Object b;

    public x3_2() {
        this(new JSONArray());
    }

    public x3_2(JSONArray array) {
        this.b = array;
    }

    /** optString at index, "" when there is none. */
    public String e(int index) {
        synchronized (b) {
            return ((JSONArray) b).optString(index);
        }
    }

    /** Appends a string. */
    public x3_2 b(String value) {
        synchronized (b) {
            ((JSONArray) b).put(value);
        }
        return this;
    }
}
