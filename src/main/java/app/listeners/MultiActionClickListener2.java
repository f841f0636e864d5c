/*
 * Runs one of four click actions picked by the type given at construction, casting target to
 * match. Type 0 saves LanguageActivity's selected language codes and leaves that screen. Type 1
 * opens PreviewActivity for the uploaded video. Type 2 toggles the comments fragment's emoji
 * popup. Any other type asks the hosting MainActivity to open home.
 */
package app.listeners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.smile.android.activities.LanguageActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.PreviewActivity;
import com.smile.android.activities.UploadActivity;
import com.smile.android.fragments.CommentsFragment;

import app.prefs.Prefs;
import app.ui2.LoginRequiredFragment;

import java.util.Objects;
import java.util.Set;

/**
 * Listens multiple actions when clicked
 */
public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                LanguageActivity languageActivity = (LanguageActivity) this.target;
                Set<String> selectedLanguages = languageActivity.viewModel.selectedLanguages;
                SharedPreferences prefs = Prefs.get();
                SharedPreferences.Editor edit = prefs.edit();
                // The set is stored under "preferred_languages" and written with apply, which
                // returns at once and persists in the background.
                edit.putStringSet("preferred_languages", selectedLanguages);
                edit.apply();
                // MainActivity starts only when launchMain is set; either way, the language screen
                // then finishes.
                if (languageActivity.launchMain) {
                    languageActivity.startActivity(new Intent(languageActivity, MainActivity.class));
                }
                languageActivity.finish();
                return;
            case 1:
                UploadActivity uploadActivity = (UploadActivity) this.target;
                Objects.requireNonNull(uploadActivity);
                Intent intent = new Intent(uploadActivity, PreviewActivity.class);
                // The path goes along as the "video" extra, and UploadActivity is not finished, so
                // it stays beneath the preview.
                intent.putExtra("video", uploadActivity.videoPath);
                uploadActivity.startActivity(intent);
                return;
            case 2:
                ((CommentsFragment) this.target).emojiPopup.toggle();
                return;
            default:
                LoginRequiredFragment loginRequiredFragment = (LoginRequiredFragment) this.target;
                ((MainActivity) loginRequiredFragment.requireActivity()).openHome();
                return;
        }
    }
}
