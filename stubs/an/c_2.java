/*
 * Stand-in for the vanniktech EmojiManager under its obfuscated name: hands on to
 * com.vanniktech.emoji.EmojiManager.
 */
package an;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiProvider;

public class c_2 {
    /** install */
    public static void c(EmojiProvider provider) {
        EmojiManager.install(provider);
    }
}
