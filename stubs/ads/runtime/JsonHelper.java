/*
 * Stand-in for AdColony's JSON helpers under a renamed name (ad SDK, not served): putString sets a
 * string value and reports whether it could.
 */
package ads.runtime;

public final class JsonHelper {
    private JsonHelper() {
    }

    public static boolean putString(JsonData data, String key, String value) {
        return y3_2.g(data, key, value);
    }
}
