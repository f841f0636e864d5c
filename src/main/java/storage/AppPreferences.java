/*
 * The app's shared preferences under the name storage.AppPreferences: the same static getters and setters as
 * PreferenceStore, on the same file.
 */
package storage;

import prefs.PreferenceStore;

public class AppPreferences extends PreferenceStore {
}
