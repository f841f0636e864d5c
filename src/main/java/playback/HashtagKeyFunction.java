/*
 * Keys hashtags by their name, so the hashtag search list can tell rows apart when it changes.
 */
package playback;

import com.smile.android.data.models.Hashtag;

import app.ui.KeyedDiffCallback;

public final class HashtagKeyFunction implements KeyedDiffCallback.KeyExtractor<Hashtag> {
    public static final HashtagKeyFunction INSTANCE = new HashtagKeyFunction();

    @Override
    public Object extractKey(Hashtag hashtag) {
        return hashtag.name;
    }
}
