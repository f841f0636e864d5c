/*
 * A posted clip: its media (video, preview, screenshot), author and song, caption and settings
 * (language, private, comments, duet, call-to-action, location), review state and counters.
 * The feed also inserts local placeholder clips with id -1 and ad set, which the server never sends.
 */
package com.smile.android.data.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class Clip {
    public int id;
    public String video;
    public String preview;
    public String screenshot;
    public User user;
    public Song song;
    public String description;
    public String language;
    @JsonProperty("private")
    public boolean _private;
    public boolean comments;
    public boolean duet;
    public boolean approved;
    @JsonProperty("cta_label")
    public String ctaLabel;
    @JsonProperty("cta_link")
    public String ctaLink;
    public String location;
    public Double latitude;
    public Double longitude;
    public boolean liked;
    public boolean saved;
    @JsonProperty("likes_count")
    public int likesCount;
    @JsonProperty("comments_count")
    public int commentsCount;
    @JsonProperty("views_count")
    public int viewsCount;
    @JsonProperty("created_at")
    public Date createdAt;
    public boolean ad;
}
