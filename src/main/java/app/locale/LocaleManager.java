/*
 * Applies a newly chosen language (stored under app_locale) to a running context at once.
 */
package app.locale;

import android.content.Context;

import locale.LocaleHelper;

public class LocaleManager {
    public static void applyLocale(Context context) {
        LocaleHelper.update(context);
        // The application's resources get the language too, so screens opened later use it.
        LocaleHelper.update(context.getApplicationContext());
    }
}
