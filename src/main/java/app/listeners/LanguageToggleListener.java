/*
 * Handles two kinds of click by the type given at construction. Type 0 moves one language's code
 * into or out of LanguageActivity's selected set and shows or hides that row's check mark to
 * match. Any other type collapses the share sheet's BottomSheetBehavior and then shares the
 * given user to WhatsApp through MainActivity.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.activities.LanguageActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.User;

import app.ui.ShareTarget;

import java.util.Objects;

/**
 * Toggles selected languages and shares users to WhatsApp
 */
public final class LanguageToggleListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object extra;
    public final Object extra2;

    public LanguageToggleListener(Object target, Object extra, Object extra2, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.extra2 = extra2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LanguageActivity.LanguageAdapter languageAdapter = (LanguageActivity.LanguageAdapter) this.target;
                LanguageActivity.Language language = (LanguageActivity.Language) this.extra;
                LanguageActivity.LanguageViewHolder languageViewHolder = (LanguageActivity.LanguageViewHolder) this.extra2;
                // Membership decides the direction. A code already present is removed and its
                // check set to GONE; an absent one is added and its check made VISIBLE.
                // Repeated clicks on a row therefore alternate.
                boolean contains = languageAdapter.activity.viewModel.selectedLanguages.contains(language.code);
                LanguageActivity languageActivity = languageAdapter.activity;
                if (contains) {
                    languageActivity.viewModel.selectedLanguages.remove(language.code);
                    languageViewHolder.checkView.setVisibility(View.GONE);
                    return;
                }
                languageActivity.viewModel.selectedLanguages.add(language.code);
                languageViewHolder.checkView.setVisibility(View.VISIBLE);
                return;
            default:
                MainActivity mainActivity = (MainActivity) this.target;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.extra;
                // In this branch, extra2 holds the User to share; in type 0 it holds the row's
                // view holder.
                User subject = (User) this.extra2;
                Objects.requireNonNull(mainActivity);
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                mainActivity.shareUser(subject, ShareTarget.WHATSAPP);
                return;
        }
    }
}
