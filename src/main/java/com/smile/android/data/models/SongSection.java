/*
 * A named section that songs are grouped into, used to filter the song lists.
 */
package com.smile.android.data.models;

public class SongSection {
    public int id;
    public String name;
}
