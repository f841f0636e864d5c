/*
 * A comment on a clip: its author, text, optional sticker and time.
 */
package com.smile.android.data.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class Comment {
    public int id;
    public User user;
    public String text;
    public Sticker sticker;
    @JsonProperty("created_at")
    public Date createdAt;
}
