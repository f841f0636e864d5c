/*
 * Stand-in for the Places SDK's Place: the fields a place lookup can ask for, and a picked place's
 * name and coordinates.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {
    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getName() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }
}
