/*
 * A promotion shown in the promotions dialog: image, title and description. Parcelable, as the
 * dialog receives its list in a Bundle.
 */
package com.smile.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// Parcelable.getStability() is not a field of the model.
@JsonIgnoreProperties(value = {"stability"}, ignoreUnknown = true)
public class Promotion implements Parcelable {
    public static final Parcelable.Creator<Promotion> CREATOR = JsonParcels.creator(Promotion.class);

    public int id;
    public String image;
    public String title;
    public String description;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(dest, this);
    }
}
