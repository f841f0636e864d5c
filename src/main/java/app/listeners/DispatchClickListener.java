/*
 * Runs one of four click actions, picked by an integer given at construction. Type 0 sends the
 * phone login code and 1 closes the trimmer. Type 2 shares the target clip, and any other value
 * reports the user shown in a profile fragment. Each branch casts the target to the class it
 * expects without checking.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.PhoneLoginFirebaseActivity;
import com.smile.android.activities.TrimmerActivity;
import com.smile.android.data.models.Clip;
import com.smile.android.data.models.User;
import com.smile.android.fragments.ProfileFragment;
import app.ui2.ClipFragment;

public final class DispatchClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    /**
     * The type picks the branch in onClick and fixes how target is cast, so a mismatched pair
     * fails with a ClassCastException on the first click.
     */
    public DispatchClickListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                PhoneLoginFirebaseActivity phoneLoginFirebaseActivity = (PhoneLoginFirebaseActivity) this.target;
                phoneLoginFirebaseActivity.sendCode();
                return;
            case 1:
                TrimmerActivity trimmerActivity = (TrimmerActivity) this.target;
                trimmerActivity.finish();
                return;
            case 2:
                ClipFragment clipFragment = (ClipFragment) this.target;
                MainActivity mainActivity = (MainActivity) clipFragment.requireActivity();
                Clip clip = clipFragment.clip;
                // When the sharing_sheet_enabled resource is true, the in-app sheet is shown.
                // Otherwise the activity's shareClip runs with a null second argument.
                if (mainActivity.getResources().getBoolean(R.bool.sharing_sheet_enabled)) {
                    View sharingSheet = mainActivity.findViewById(R.id.sharing_sheet);
                    ((TextView) sharingSheet.findViewById(R.id.header_title)).setText(R.string.share_clip_chooser);
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(sharingSheet);
                    // The listeners are replaced on every share click, so the buttons always act
                    // on the clip of the fragment tapped last. All five receive the same sheet
                    // behavior.
                    sharingSheet.findViewById(R.id.facebook).setOnClickListener(new FacebookShareClickListener(mainActivity, behavior, clip));
                    sharingSheet.findViewById(R.id.instagram).setOnClickListener(new InstagramShareClickListener(mainActivity, behavior, clip));
                    sharingSheet.findViewById(R.id.twitter).setOnClickListener(new TwitterShareClickListener(mainActivity, behavior, clip));
                    sharingSheet.findViewById(R.id.whatsapp).setOnClickListener(new WhatsappShareClickListener(mainActivity, behavior, clip));
                    sharingSheet.findViewById(R.id.other).setOnClickListener(new ClipClickListener(mainActivity, behavior, clip));
                    // The sheet opens only after all buttons are wired.
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                mainActivity.shareClip(clip, null);
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                // The user comes from LiveData and can still be null before loading finishes; in
                // that case the click does nothing.
                User user = profileFragment.profileViewModel.user.getValue();
                if (user != null) {
                    boolean loggedIn = profileFragment.activityViewModel.isLoggedIn();
                    MainActivity hostActivity = (MainActivity) profileFragment.requireActivity();
                    // Reporting needs a session: a logged-in viewer reports with subject type
                    // "user" and the user's id, while a guest gets the login sheet instead.
                    if (loggedIn) {
                        hostActivity.reportSubject("user", user.id);
                        return;
                    } else {
                        hostActivity.showLoginSheet();
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
