/*
 * The language wrapper under the name contexts.ContextWrapping: wrap is LocaleHelper.wrap, giving an activity's
 * base context the language stored under app_locale.
 */
package contexts;

import locale.LocaleHelper;

public class ContextWrapping extends LocaleHelper {
}
