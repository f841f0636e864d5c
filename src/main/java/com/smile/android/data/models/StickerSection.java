/*
 * A named section that stickers are grouped into, used to filter the sticker lists.
 */
package com.smile.android.data.models;

public class StickerSection {
    public int id;
    public String name;
}
