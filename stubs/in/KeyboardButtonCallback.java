/*
 * Stand-in for the emoji library's popup-shown listener under its obfuscated name: hands the
 * popup-shown call of com.vanniktech.emoji's OnEmojiPopupShownListener on to showKeyboardIcon.
 */
package in;

import com.vanniktech.emoji.listeners.OnEmojiPopupShownListener;

public interface KeyboardButtonCallback extends OnEmojiPopupShownListener {
    void showKeyboardIcon();

    @Override
    default void onEmojiPopupShown() {
        showKeyboardIcon();
    }
}
