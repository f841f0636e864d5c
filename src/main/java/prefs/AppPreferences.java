/*
 * The app's shared preferences under the name prefs.AppPreferences: the same static getters and setters as
 * PreferenceStore, on the same file.
 */
package prefs;

import prefs.PreferenceStore;

public class AppPreferences extends PreferenceStore {
}
