/*
 * The language wrapper under the name util.ContextUtils: wrapContext is LocaleHelper.wrap, giving
 * an activity's base context the language stored under app_locale.
 */
package util;

import android.content.Context;

import locale.LocaleHelper;

public final class ContextUtils {
    public static Context wrapContext(Context base) {
        return LocaleHelper.wrap(base);
    }
}
