/* Suggests @usernames and #hashtags while a chat message is typed; hands on to text.AutocompleteHelper. */
package app.util;

import android.content.Context;
import android.widget.EditText;

public final class AutocompleteHelper {

    private AutocompleteHelper() {
    }

    public static void attachMentions(Context context, EditText input) {
        text.AutocompleteHelper.attachMentions(context, input);
    }

    public static void attachHashtags(Context context, EditText input) {
        text.AutocompleteHelper.attachHashtags(context, input);
    }
}
