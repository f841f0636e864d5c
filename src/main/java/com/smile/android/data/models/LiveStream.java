/*
 * A live stream: its host user, the streaming service running it ("agora"), and whether the
 * signed-in user is the one hosting it. Parcelable, as it is handed to the stream screen.
 */
package com.smile.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// Parcelable.getStability() is not a field of the model.
@JsonIgnoreProperties(value = {"stability"}, ignoreUnknown = true)
public class LiveStream implements Parcelable {
    public static final Parcelable.Creator<LiveStream> CREATOR = JsonParcels.creator(LiveStream.class);

    public int id;
    public User user;
    public String service;
    public boolean hosting;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(dest, this);
    }
}
