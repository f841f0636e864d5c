/*
 * Callback tied to one messages fragment and one button. When asked to show the emoji icon, it
 * passes the fragment's context and the outlined emoji drawable id to a helper and sets the result
 * as the button's icon.
 */
package app.ui2;

import android.content.Context;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.smile.android.R;
import com.smile.android.fragments.MessagesFragment;
import in.EmojiButtonCallback;

public final class EmojiButtonBinder implements EmojiButtonCallback {
    public final MessagesFragment fragment;
    public final MaterialButton button;

    public EmojiButtonBinder(MessagesFragment fragment, MaterialButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public final void showEmojiIcon() {
        Fragment fragment = this.fragment;
        MaterialButton button = this.button;
        // requireContext throws if the fragment is detached, so this callback must only run while
        // the fragment is attached.
        Context context = fragment.requireContext();
        button.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_outline_emoji_emotions_24));
    }
}
