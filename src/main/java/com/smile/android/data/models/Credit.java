/*
 * A credit pack for the wallet: its title, the shown price, the number of credits it gives and
 * the Play Store product id used to buy it in-app.
 */
package com.smile.android.data.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Credit {
    public int id;
    public String title;
    public String price;
    public int value;
    @JsonProperty("play_store_product_id")
    public String playStoreProductId;
}
