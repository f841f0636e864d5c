/*
 * Applies the language chosen in the settings dialog when its confirm button is pressed. The
 * pending choice lives in the fragment's title field, which LocaleSelectListener fills as items
 * are tapped. This listener compares that field with the locale it was created with. When they
 * differ, the choice is saved under app_locale, applied to the context, and the about link on the
 * server is opened through MainActivity.
 */
package app.ui2;

import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import app.locale.LocaleManager;
import app.prefs.AppPreferences;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;

import java.util.Objects;

public final class LocaleChangeListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final String locale;

    public LocaleChangeListener(SettingsFragment settingsFragment, String str) {
        this.fragment = settingsFragment;
        this.locale = str;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsFragment fragment = this.fragment;
        String locale = this.locale;
        Objects.requireNonNull(fragment);
        dialog.dismiss();

        // Only a changed selection is stored, applied and followed by reopening the about page
        if (!TextUtils.equals(fragment.title, locale)) {
            AppPreferences.putString("app_locale", fragment.title);
            LocaleManager.applyLocale(fragment.requireContext());
            // Uri.Builder.path replaces any path already in server_url with links/about.
            Uri uri = Uri.parse(fragment.getString(R.string.server_url))
                    .buildUpon()
                    .path("links/about")
                    .build();
            ((MainActivity)fragment.requireActivity()).openUri(null, uri);
        }
    }
}
