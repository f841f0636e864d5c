/*
 * Emoji button of the chat composer: shows the emoji keyboard, or hides it when it is showing.
 */
package app.listeners;

import android.view.View;

import com.smile.android.fragments.MessagesFragment;

public final class EmojiClickListener implements View.OnClickListener {
    public final MessagesFragment fragment;
    public final int kind;

    public EmojiClickListener(MessagesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        fragment.emojiPopup.toggle();
    }
}
