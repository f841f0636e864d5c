/*
 * A purchasable item (a gift or sticker) from the shop: its name, image, price in credits and the
 * minimum count that can be redeemed. CartItem is one line of an order: an item id with a quantity.
 */
package com.smile.android.data.models;

import java.util.Locale;

public class Item {
    public int id;
    public String name;
    public String image;
    public int price;
    public int minimum;

    /**
     * Whether the image is an animated GIF, which is loaded as a GIF rather than a still.
     */
    public boolean isGif() {
        return image != null && image.toLowerCase(Locale.US).endsWith(".gif");
    }

    public static class CartItem {
        public int id;
        public int quantity;
    }
}
