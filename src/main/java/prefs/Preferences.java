/*
 * The app's shared preferences under the name prefs.Preferences: the same static getters and setters as
 * PreferenceStore, on the same file.
 */
package prefs;

import prefs.PreferenceStore;

public class Preferences extends PreferenceStore {
}
