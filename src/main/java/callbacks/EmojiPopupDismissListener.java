/*
 * When the emoji keyboard of the comments screen closes, its toggle button shows the emoji icon
 * again.
 */
package callbacks;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.button.MaterialButton;
import com.smile.android.R;
import com.smile.android.fragments.CommentsFragment;
import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;

public final class EmojiPopupDismissListener implements OnEmojiPopupDismissListener {
    public final CommentsFragment fragment;
    public final MaterialButton button;

    public EmojiPopupDismissListener(CommentsFragment fragment, MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onEmojiPopupDismiss() {
        button.setIcon(AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_outline_emoji_emotions_24));
    }
}
