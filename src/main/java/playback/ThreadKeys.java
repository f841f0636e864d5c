/* Tells conversation threads apart across page updates by their ids. */
package playback;

import com.smile.android.data.models.Thread;

import app.ui.KeyedDiffCallback.KeyExtractor;

public final class ThreadKeys {
    public static final KeyExtractor<Thread> THREAD = thread -> thread.id;

    private ThreadKeys() {
    }
}
