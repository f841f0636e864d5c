/*
 * Stand-in under one obfuscated name for two outside classes. Its static r is Fresco's FLog.w
 * (hands on to com.facebook.common.logging.FLog). An instance is an emoji provider (the emoji
 * sets are separate artifacts, not served): one category of common smileys, each drawn with the
 * plain emoji_placeholder drawable. The other provider stand-ins (w8.j_2, a1.b_2, u7.n_2) give
 * the same set.
 */
package kf;

import com.facebook.common.logging.FLog;
import com.smile.android.R;
import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

public class e_2 implements EmojiProvider {
    private static final int[] CODE_POINTS = {
            0x1F600, 0x1F602, 0x1F60A, 0x1F60D, 0x1F618, 0x1F60E, 0x1F622, 0x1F621, 0x1F44D, 0x2764
    };

    /** FLog.w */
    public static void r(Class<?> cls, String message) {
        FLog.w(cls, message);
    }

    @Override
    public EmojiCategory[] getCategories() {
        final Emoji[] emojis = new Emoji[CODE_POINTS.length];
        for (int i = 0; i < CODE_POINTS.length; i++) {
            emojis[i] = new Emoji(CODE_POINTS[i], new String[0], R.drawable.emoji_placeholder, false);
        }
        return new EmojiCategory[] {new EmojiCategory() {
            @Override
            public Emoji[] getEmojis() {
                return emojis;
            }

            @Override
            public int getIcon() {
                return R.drawable.emoji_placeholder;
            }

            @Override
            public int getCategoryName() {
                return R.string.emoji_category_smileys;
            }
        }};
    }
}
