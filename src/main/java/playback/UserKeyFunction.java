/*
 * Keys users by their id, so the user search list can tell rows apart when it changes.
 */
package playback;

import com.smile.android.data.models.User;

import app.ui.KeyedDiffCallback;

public final class UserKeyFunction implements KeyedDiffCallback.KeyExtractor<User> {
    public static final UserKeyFunction INSTANCE = new UserKeyFunction();

    @Override
    public Object extractKey(User user) {
        return user.id;
    }
}
