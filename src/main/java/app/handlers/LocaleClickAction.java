/*
 * "Locale" entry of the settings list: opens a single-choice dialog of the app's languages with the
 * current one checked. LocaleSelectListener records each tap and LocaleChangeListener applies the
 * choice on confirm.
 */
package app.handlers;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.smile.android.R;

import java.util.Arrays;
import java.util.Locale;

import app.prefs.AppPreferences;
import app.ui2.DialogCancelListener;
import app.ui2.LocaleChangeListener;
import app.ui2.LocaleSelectListener;
import app.ui2.SettingsFragment;
import widget.ClickListener;

public final class LocaleClickAction implements ClickListener {
    public final SettingsFragment fragment;
    public final int kind;

    public LocaleClickAction(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTermsClick() {
        Context context = fragment.requireContext();
        String[] locales = context.getResources().getStringArray(R.array.app_locales);
        String[] names = new String[locales.length];
        for (int i = 0; i < locales.length; i++) {
            Locale locale = Locale.forLanguageTag(locales[i]);
            names[i] = locale.getDisplayName(locale);
        }
        String currentTag = AppPreferences.getString("app_locale", null);
        // The pending choice starts at the current language, so confirming without a tap changes
        // nothing.
        fragment.title = currentTag;
        new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.locale_label)
                .setSingleChoiceItems(names, Arrays.asList(locales).indexOf(currentTag),
                        new LocaleSelectListener(fragment, locales))
                .setNegativeButton(R.string.cancel_button, DialogCancelListener.INSTANCE)
                .setPositiveButton(R.string.yes_button, new LocaleChangeListener(fragment, currentTag))
                .show();
    }
}
