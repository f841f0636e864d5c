/*
 * The app's shared preferences under the name app.prefs.AppPreferences: the same static getters and setters as
 * PreferenceStore, on the same file.
 */
package app.prefs;

import prefs.PreferenceStore;

public class AppPreferences extends PreferenceStore {
}
