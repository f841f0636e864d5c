/* Keys that tell list items apart across page updates: users, messages and clips by their ids. */
package playback;

import com.smile.android.data.models.Clip;
import com.smile.android.data.models.Message;
import com.smile.android.data.models.User;

import app.ui.KeyedDiffCallback.KeyExtractor;

public final class KeySelectors {
    public static final KeyExtractor<User> USER_KEY = user -> user.id;
    public static final KeyExtractor<Message> MESSAGE_KEY = message -> message.id;
    public static final KeyExtractor<Clip> CLIP_KEY = clip -> clip.id;

    private KeySelectors() {
    }
}
