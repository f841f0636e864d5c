/*
 * Dispatches a click to one of three picker actions, chosen by the type fixed at construction.
 * Type 0 opens an audio file picker from the song picker. Type 1 opens the sticker picker from the
 * comments screen, but only for logged-in users. Any other value opens the sticker picker from a
 * chat thread. The target must be the class its branch casts to.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.picker.FilePicker;

import com.smile.android.R;
import com.smile.android.activities.MainActivity;
import com.smile.android.activities.SongPickerActivity;
import com.smile.android.activities.StickerPickerActivity;
import com.smile.android.fragments.CommentsFragment;
import com.smile.android.fragments.MessagesFragment;

import java.util.Objects;

public final class PickerClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public PickerClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (type) {
            case 0:
                SongPickerActivity activity = (SongPickerActivity) target;
                Objects.requireNonNull(activity);
                FilePicker.pickFile(activity, 60607, "audio/*");
                break;
            case 1:
                CommentsFragment commentsFragment = (CommentsFragment) target;
                if (!commentsFragment.mainViewModel.isLoggedIn()) {
                    Toast.makeText(commentsFragment.requireContext(), R.string.login_required_message, Toast.LENGTH_SHORT).show();
                } else {
                    // The picker is started from the fragment, so the result returns to
                    // CommentsFragment under request code 60608.
                    commentsFragment.startActivityForResult(new Intent(commentsFragment.requireContext(), StickerPickerActivity.class), 60608);
                }
                break;
            default:
                MessagesFragment messagesFragment = (MessagesFragment) target;
                // The result returns to MessagesFragment under request code 60608, which sends the
                // sticker as a message.
                messagesFragment.startActivityForResult(new Intent(messagesFragment.requireContext(), StickerPickerActivity.class), 60608);
                break;
        }
    }
}
