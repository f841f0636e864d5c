/*
 * The language wrapper under the name helpers.ContextHelper: wrap is LocaleHelper.wrap, giving an activity's
 * base context the language stored under app_locale.
 */
package helpers;

import locale.LocaleHelper;

public class ContextHelper extends LocaleHelper {
}
