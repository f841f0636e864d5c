/*
 * An order placed from the gift sheet's cart: the item it is for. Opening it selects that item on
 * the sheet again.
 */
package app.models;

import com.smile.android.data.models.Item;

public class CartOrder {
    public Item item;

    public CartOrder(Item item) {
        this.item = item;
    }
}
