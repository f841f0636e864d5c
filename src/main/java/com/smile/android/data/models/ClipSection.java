/*
 * A named section of clips on the discover screen, with the number of clips it holds.
 */
package com.smile.android.data.models;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ClipSection {
    public int id;
    public String name;
    @JsonProperty("clips_count")
    public int clipsCount;
}
