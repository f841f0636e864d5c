/*
 * The app's shared preferences. MainApplication.onCreate opens the "<package>_preferences" file
 * and stores it in preferences; the static getters and setters below read and write that file,
 * each setter applying its change at once.
 */
package prefs;

import android.content.SharedPreferences;

import java.util.Set;

public class PreferenceStore {
    public static SharedPreferences preferences;

    public static SharedPreferences get() {
        return preferences;
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static Set<String> getStringSet(String key, Set<String> defValues) {
        return preferences.getStringSet(key, defValues);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void put(String key, boolean value) {
        putBoolean(key, value);
    }
}
