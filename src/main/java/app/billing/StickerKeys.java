/*
 * Gives the diffing key of a sticker cell: the sticker's id.
 */
package app.billing;

import com.smile.android.data.models.Sticker;

import app.ui.KeyedDiffCallback;

public final class StickerKeys {
    public static final KeyedDiffCallback.KeyExtractor<Sticker> STICKER_ID = sticker -> sticker.id;

    private StickerKeys() {
    }
}
