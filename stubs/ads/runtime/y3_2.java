/*
 * Stand-in for AdColony's JSON helpers under their obfuscated name (ad SDK, not served): read and
 * set values of a z3_2, and load or save one as a JSON file.
 */
package ads.runtime;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class y3_2 {
    /** optBoolean: false when the key is missing or not a boolean. */
    public static boolean l(z3_2 object, String key) {
        synchronized (object.a) {
            return object.a.optBoolean(key);
        }
    }

    /** The array under key, or a new empty one. */
    public static x3_2 c(z3_2 object, String key) {
        synchronized (object.a) {
            JSONArray array = object.a.optJSONArray(key);
            return array != null ? new x3_2(array) : new x3_2();
        }
    }

    public static boolean g(z3_2 object, String key, String value) {
        try {
            synchronized (object.a) {
                object.a.put(key, value);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public static boolean h(z3_2 object, String key, x3_2 value) {
        try {
            synchronized (object.a) {
                object.a.put(key, value.b);
            }
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /** Loads a JSON file; a missing or unreadable file gives an empty object. */
    public static z3_2 q(String path) {
        try {
            String text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            return new z3_2(new JSONObject(text));
        } catch (IOException | JSONException e) {
            return new z3_2();
        }
    }

    /** Saves as a JSON file, creating its folder first. */
    public static boolean s(z3_2 object, String path) {
        try {
            File file = new File(path);
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            String text;
            synchronized (object.a) {
                text = object.a.toString();
            }
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
