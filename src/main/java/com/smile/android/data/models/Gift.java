/*
 * Gifts of one item that the signed-in user has received: the item, how many are held (balance),
 * and their redeemable value as the server formats it.
 */
package com.smile.android.data.models;

public class Gift {
    public Item item;
    public int balance;
    public String value;
}
