/*
 * A song from the server's library that clips can be recorded over: its audio file, cover art and
 * the title, artist, album, details and duration (seconds) shown in the picker. Parcelable, as it
 * goes back to the recorder in an Intent.
 */
package com.smile.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// Parcelable.getStability() is not a field of the model.
@JsonIgnoreProperties(value = {"stability"}, ignoreUnknown = true)
public class Song implements Parcelable {
    public static final Parcelable.Creator<Song> CREATOR = JsonParcels.creator(Song.class);

    public int id;
    public String title;
    public String artist;
    public String album;
    public String cover;
    public String audio;
    public String details;
    public int duration;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(dest, this);
    }
}
