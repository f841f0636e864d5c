/*
 * Gives the diffing key of a redemption row: its id.
 */
package callbacks;

import com.smile.android.data.models.Redemption;

import app.ui.KeyedDiffCallback;

public final class AdItemMapper implements KeyedDiffCallback.KeyExtractor<Redemption> {
    public static final AdItemMapper INSTANCE = new AdItemMapper();

    @Override
    public Object extractKey(Redemption redemption) {
        return redemption.id;
    }
}
