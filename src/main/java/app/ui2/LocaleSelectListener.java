/*
 * Records the tapped entry of the language list into the settings fragment's title field without
 * closing the dialog. LocaleChangeListener reads that field later, when the choice is confirmed.
 */
package app.ui2;

import android.content.DialogInterface;

import java.util.Objects;

public final class LocaleSelectListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final String[] locales;

    public LocaleSelectListener(SettingsFragment settingsFragment, String[] strArr) {
        this.fragment = settingsFragment;
        this.locales = strArr;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment fragment = this.fragment;
        String[] locales = this.locales;
        Objects.requireNonNull(fragment);
        // which is the tapped item's position and must be a valid index into locales.
        fragment.title = locales[which];
    }
}
