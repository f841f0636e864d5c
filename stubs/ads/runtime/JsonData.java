/*
 * Stand-in for AdColony's JSON object wrapper under a renamed name (ad SDK, not served): the same
 * org.json object as z3_2, with optObject for a nested object.
 */
package ads.runtime;

import org.json.JSONObject;

public class JsonData extends z3_2 {
    public JsonData() {
        super();
    }

    public JsonData(JSONObject object) {
        super(object);
    }

    /** The object under key, or a new empty one when there is none. */
    public JsonData optObject(String key) {
        synchronized (a) {
            JSONObject object = a.optJSONObject(key);
            return new JsonData(object != null ? object : new JSONObject());
        }
    }

    public int optInt(String key, int fallback) {
        synchronized (a) {
            return a.optInt(key, fallback);
        }
    }

    @Override
    public String toString() {
        synchronized (a) {
            return a.toString();
        }
    }
}
