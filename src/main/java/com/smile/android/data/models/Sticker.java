/*
 * A sticker image that can be attached to comments and messages. Parcelable, as the sticker picker
 * returns it in an Intent.
 */
package com.smile.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// Parcelable.getStability() is not a field of the model.
@JsonIgnoreProperties(value = {"stability"}, ignoreUnknown = true)
public class Sticker implements Parcelable {
    public static final Parcelable.Creator<Sticker> CREATOR = JsonParcels.creator(Sticker.class);

    public int id;
    public String image;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(dest, this);
    }
}
