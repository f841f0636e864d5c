/*
 * A hashtag with the number of clips that carry it.
 */
package com.smile.android.data.models;

public class Hashtag {
    public String name;
    public int clips;
}
