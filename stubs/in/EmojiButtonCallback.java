/*
 * Stand-in for the emoji library's popup-dismiss listener under its obfuscated name: hands the
 * popup-dismiss call of com.vanniktech.emoji's OnEmojiPopupDismissListener on to showEmojiIcon.
 */
package in;

import com.vanniktech.emoji.listeners.OnEmojiPopupDismissListener;

public interface EmojiButtonCallback extends OnEmojiPopupDismissListener {
    void showEmojiIcon();

    @Override
    default void onEmojiPopupDismiss() {
        showEmojiIcon();
    }
}
