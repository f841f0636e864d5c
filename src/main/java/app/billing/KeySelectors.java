/* Keys that tell grid clips apart across page updates; the same keys as playback.KeySelectors. */
package app.billing;

import com.smile.android.data.models.Clip;

import app.ui.KeyedDiffCallback.KeyExtractor;

public final class KeySelectors {
    public static final KeyExtractor<Clip> CLIP_KEY = playback.KeySelectors.CLIP_KEY;

    private KeySelectors() {
    }
}
