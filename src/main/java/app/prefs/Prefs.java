/*
 * The app's shared preferences under the name app.prefs.Prefs: the same static getters and setters as
 * PreferenceStore, on the same file.
 */
package app.prefs;

import prefs.PreferenceStore;

public class Prefs extends PreferenceStore {
}
