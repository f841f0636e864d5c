/*
 * One ad placement from the server's ad configuration: where it shows (location, e.g. "discover"),
 * in which form (type: banner, interstitial, native), from which network (admob, facebook, mopub,
 * adcolony, custom), the network's unit id, and for repeating placements the interval between ads.
 * Parcelable, as the native ad page receives it in a Bundle.
 */
package com.smile.android.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

// Parcelable.getStability() is not a field of the model.
@JsonIgnoreProperties(value = {"stability"}, ignoreUnknown = true)
public class Advertisement implements Parcelable {
    public static final Parcelable.Creator<Advertisement> CREATOR = JsonParcels.creator(Advertisement.class);

    public int id;
    public String location;
    public String type;
    public String network;
    public String unit;
    public Integer interval;
    /** For a custom interstitial: the image it shows and the link it opens. */
    public String image;
    public String link;

    /**
     * The interval between repeated ads, or 0 when the placement gives none.
     */
    public int getInterval() {
        return interval != null ? interval : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JsonParcels.write(dest, this);
    }
}
