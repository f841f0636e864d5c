/*
 * Takes the key that identifies a live stream in a diffed list: its id.
 */
package streams;

import com.smile.android.data.models.LiveStream;

import app.ui.KeyedDiffCallback;

public final class LiveStreamKeyExtractor implements KeyedDiffCallback.KeyExtractor<LiveStream> {
    public static final LiveStreamKeyExtractor INSTANCE = new LiveStreamKeyExtractor();

    @Override
    public Object extractKey(LiveStream item) {
        return item.id;
    }
}
