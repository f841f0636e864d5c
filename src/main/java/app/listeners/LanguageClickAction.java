/*
 * "Content language" entry of the settings list: opens LanguageActivity, where the preferred
 * languages of the feed are chosen.
 */
package app.listeners;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.smile.android.activities.LanguageActivity;

import widget.ClickListener;

public final class LanguageClickAction implements ClickListener {
    public final Fragment fragment;
    public final int kind;

    public LanguageClickAction(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onTermsClick() {
        fragment.startActivity(new Intent(fragment.requireContext(), LanguageActivity.class));
    }
}
