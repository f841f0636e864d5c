/*
 * Keys gift items by their id, so the gift sheet's grid can tell rows apart when its list changes.
 */
package app.billing;

import com.smile.android.data.models.Item;

import app.ui.KeyedDiffCallback;

public final class ItemKeys implements KeyedDiffCallback.KeyExtractor<Item> {
    public static final ItemKeys ITEM_ID = new ItemKeys();

    @Override
    public Object extractKey(Item item) {
        return item.id;
    }
}
