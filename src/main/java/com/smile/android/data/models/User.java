/*
 * A user profile as the server sends it: identity, profile text and location, counters, the
 * relationship flags seen from the signed-in user (me, followed, blocked, blocking), an optional
 * level badge and social links. Travels in Intents, so it is Parcelable.
 */
package com.smile.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

// Parcelable.getStability() is not a field of the model.
@JsonIgnoreProperties(value = {"stability"}, ignoreUnknown = true)
public class User implements Parcelable {
    public static final Parcelable.Creator<User> CREATOR = JsonParcels.creator(User.class);

    public int id;
    public String name;
    public String username;
    public String email;
    public String phone;
    public String photo;
    public String bio;
    public String location;
    public Double latitude;
    public Double longitude;
    public boolean verified;
    public boolean business;
    public boolean me;
    public boolean blocked;
    public boolean blocking;
    @JsonProperty("dynamic_blocked")
    public boolean dynamicBlocked;
    @JsonProperty("followed")
    private boolean followed;
    @JsonProperty("followers_count")
    public int followersCount;
    @JsonProperty("followed_count")
    public int followedCount;
    @JsonProperty("clips_count")
    public int clipsCount;
    @JsonProperty("likes_count")
    public int likesCount;
    @JsonProperty("views_count")
    public int viewsCount;
    @JsonProperty("redemption_mode")
    public String redemptionMode;
    @JsonProperty("redemption_address")
    public String redemptionAddress;
    public UserLevel level;
    public List<UserLink> links;

    public boolean followed() {
        return followed;
    }

    public void followed(boolean followed) {
        this.followed = followed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(dest, this);
    }

    public static class UserLevel {
        public String name;
        public String color;
    }

    public static class UserLink {
        public String type;
        public String url;
    }
}
