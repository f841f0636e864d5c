/*
 * Stand-in for Google Mobile Ads' version info parcel (ad SDK, not served): the SDK version a
 * client session reports.
 */
package com.google.android.gms.internal.ads;

public class zzcgz {
    public final String version;

    public zzcgz(String version) {
        this.version = version;
    }
}
