/*
 * Gives the diffing key of a redemption row: its id.
 */
package callbacks;

import com.smile.android.data.models.Redemption;

import app.ui.KeyedDiffCallback;

public final class RedemptionKeyExtractor implements KeyedDiffCallback.KeyExtractor<Redemption> {
    public static final RedemptionKeyExtractor INSTANCE = new RedemptionKeyExtractor();

    @Override
    public Object extractKey(Redemption redemption) {
        return redemption.id;
    }
}
