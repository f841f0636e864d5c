/* Tells the clips of a discover row apart across page updates by their ids. */
package handlers;

import com.smile.android.data.models.Clip;

import app.ui.KeyedDiffCallback.KeyExtractor;

public final class ClipKeyExtractor implements KeyExtractor<Clip> {
    public static final ClipKeyExtractor INSTANCE = new ClipKeyExtractor();

    @Override
    public Object extractKey(Clip clip) {
        return clip.id;
    }
}
