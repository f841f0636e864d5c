/*
 * The reply of every login call: the bearer token for later requests, and whether the account
 * already existed (false right after registration). Parcelable, as login screens return it in an
 * Intent.
 */
package com.smile.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// Parcelable.getStability() is not a field of the model.
@JsonIgnoreProperties(value = {"stability"}, ignoreUnknown = true)
public class Token implements Parcelable {
    public static final Parcelable.Creator<Token> CREATOR = JsonParcels.creator(Token.class);

    public String token;
    public boolean existing;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(dest, this);
    }
}
