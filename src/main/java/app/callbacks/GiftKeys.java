/*
 * Keys received gifts by the id of their item, so the gifts list can tell rows apart when it
 * changes.
 */
package app.callbacks;

import com.smile.android.data.models.Gift;

import app.ui.KeyedDiffCallback;

public final class GiftKeys implements KeyedDiffCallback.KeyExtractor<Gift> {
    public static final GiftKeys GIFT = new GiftKeys();

    @Override
    public Object extractKey(Gift gift) {
        return gift.item.id;
    }
}
