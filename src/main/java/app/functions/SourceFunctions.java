/*
 * Maps the sticker grid's current source to the LiveData of its load state.
 */
package app.functions;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.paging.StickerSource;
import app.ui.LoadState;

public final class SourceFunctions {
    public static final Function<StickerSource, LiveData<LoadState>> STICKER_LOAD_STATE = source -> source.loadState;

    private SourceFunctions() {
    }
}
