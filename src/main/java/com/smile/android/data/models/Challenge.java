/*
 * A challenge on the discover screen: a banner image and the hashtag whose clips it collects.
 * Parcelable, as each challenge page receives it in a Bundle.
 */
package com.smile.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// Parcelable.getStability() is not a field of the model.
@JsonIgnoreProperties(value = {"stability"}, ignoreUnknown = true)
public class Challenge implements Parcelable {
    public static final Parcelable.Creator<Challenge> CREATOR = JsonParcels.creator(Challenge.class);

    public int id;
    public String image;
    public String hashtag;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(dest, this);
    }
}
