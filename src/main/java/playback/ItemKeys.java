/* Tells conversation threads apart across page updates by their ids. */
package playback;

import com.smile.android.data.models.Thread;

import app.ui.KeyedDiffCallback.KeyExtractor;

public final class ItemKeys {
    public static final KeyExtractor<Thread> THREAD = thread -> thread.id;

    private ItemKeys() {
    }
}
