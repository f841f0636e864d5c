/*
 * A chat message in a thread: its sender, body, optional sticker and time.
 */
package com.smile.android.data.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class Message {
    public int id;
    public User user;
    public String body;
    public Sticker sticker;
    @JsonProperty("created_at")
    public Date createdAt;
}
