/*
 * Applies the language the user picked in the settings. The choice is a language tag stored under
 * the app_locale preference; with none stored, the device language is left as it is. wrap gives a
 * context whose resources use the chosen language (for attachBaseContext), and update applies it to
 * an existing context's resources, e.g. after a configuration change.
 */
package locale;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

public class LocaleHelper {
    public static final String PREF_LOCALE = "app_locale";

    public static Context wrap(Context base) {
        Locale locale = getLocale(base);
        if (locale == null) {
            return base;
        }
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    public static void update(Context context) {
        Locale locale = getLocale(context);
        if (locale == null) {
            return;
        }
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * Reads the preference file directly instead of through PreferenceStore, because wrap already
     * runs in attachBaseContext, before MainApplication.onCreate has opened the preferences.
     */
    private static Locale getLocale(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String tag = preferences.getString(PREF_LOCALE, null);
        return TextUtils.isEmpty(tag) ? null : Locale.forLanguageTag(tag);
    }
}
