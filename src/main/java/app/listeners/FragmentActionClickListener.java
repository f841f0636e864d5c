/*
 * Handles three clicks by mode: opening the sticker picker from the recorder, starting clip
 * creation from a clip grid's host activity, and opening a chat with a profile's user.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.RecorderActivity;
import com.smile.android.activities.StickerPickerActivity;
import com.smile.android.fragments.ClipGridFragment;
import com.smile.android.fragments.ProfileFragment;

public final class FragmentActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int mode;

    public FragmentActionClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0 -> {
                RecorderActivity activity = (RecorderActivity) target;
                // The chosen sticker comes back through onActivityResult with request code 60608.
                activity.startActivityForResult(new Intent(activity, StickerPickerActivity.class), 60608);
            }
            case 1 -> ((MainActivity) ((ClipGridFragment) target).requireActivity()).createClip();
            default -> {
                ProfileFragment fragment = (ProfileFragment) target;
                // Guests get a login-required toast and no chat; the session is checked at click
                // time.
                if (fragment.activityViewModel.isLoggedIn()) {
                    fragment.openChat();
                } else {
                    Toast.makeText(fragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
