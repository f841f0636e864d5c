/*
 * Stand-in for Google Mobile Ads' ad request parcel (ad SDK, not served): the ad unit it asks for.
 */
package com.google.android.gms.internal.ads;

public class zzcbj {
    public final String adUnitId;

    public zzcbj(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
