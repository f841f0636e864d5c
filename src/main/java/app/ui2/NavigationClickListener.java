/*
 * Sends a click to one of four fragment-specific actions, chosen by the type given at construction
 * and applied to the stored target. Types 0 and 1 navigate back through MainActivity from the
 * edit-profile and news screens. Type 2 opens the clip, or the login screen when the session is
 * not logged in, and any other type opens the QR bottom sheet from the profile screen. Every
 * branch casts both the target and its host activity, so the fragment must be the class its type
 * expects and be hosted in MainActivity.
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.fragments.EditProfileFragment;
import com.smile.android.fragments.NewsFragment;
import com.smile.android.fragments.ProfileFragment;
import app.listeners.QrScanListener;
import app.listeners.SongActionListener;

public final class NavigationClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public NavigationClickListener(Fragment fragment, int type) {
        this.type = type;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    Fragment fragment = (EditProfileFragment) target;
                    ((MainActivity) fragment.requireActivity()).navigateBack();
                    return;
                }
            case 1:
                {
                    Fragment fragment = (NewsFragment) target;
                    ((MainActivity) fragment.requireActivity()).navigateBack();
                    return;
                }
            case 2:
                {
                    ClipFragment fragment = (ClipFragment) target;
                    // A logged-out user goes to login instead, and a logged-in user opens the item
                    // keyed by "clip" and this clip's id.
                    if (fragment.session.isLoggedIn()) {
                        ((MainActivity) fragment.requireActivity()).openItem("clip", fragment.clip.id);
                    } else {
                        ((MainActivity) fragment.requireActivity()).showLogin();
                    }
                    return;
                }
            default:
                {
                    ProfileFragment fragment = (ProfileFragment) target;
                    // Clicks do nothing until the profile's user value exists, so the sheet is
                    // never opened without a user.
                    if (fragment.profileViewModel.user.getValue() != null) {
                        AppCompatActivity activity = (MainActivity) fragment.requireActivity();
                        View sheet = activity.findViewById(R.id.qr_sheet);
                        BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                        // Both sheet buttons get new listeners each time the sheet opens, each
                        // built with the activity and this sheet's behavior.
                        sheet.findViewById(R.id.scan).setOnClickListener(new QrScanListener(activity, behavior, 0));
                        sheet.findViewById(R.id.show).setOnClickListener(new SongActionListener(activity, behavior, 1));
                        // The sheet expands only after both buttons are wired.
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    return;
                }
        }
    }
}
