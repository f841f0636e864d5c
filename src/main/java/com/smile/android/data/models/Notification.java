/*
 * An activity notification: its id (a string, as the server keys notifications), its type, the
 * user who caused it, the clip it concerns if any, and its time.
 */
package com.smile.android.data.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class Notification {
    public String id;
    public String type;
    public User user;
    public Clip clip;
    @JsonProperty("created_at")
    public Date createdAt;
}
