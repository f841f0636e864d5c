/*
 * While the emoji keyboard of the comments screen is shown, its toggle button shows the keyboard
 * icon, so the next tap goes back to the soft keyboard.
 */
package emoji;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.button.MaterialButton;
import com.smile.android.R;
import com.smile.android.fragments.CommentsFragment;
import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

public final class EmojiPopupShowListener implements OnEmojiPopupShownListener {
    public final CommentsFragment fragment;
    public final MaterialButton button;

    public EmojiPopupShowListener(CommentsFragment fragment, MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onEmojiPopupShown() {
        button.setIcon(AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_baseline_keyboard_24));
    }
}
