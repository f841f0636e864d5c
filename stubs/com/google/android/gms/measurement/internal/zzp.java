/*
 * Stand-in for Google Analytics for Firebase's app info parcel (analytics SDK, not served): the
 * app's package name.
 */
package com.google.android.gms.measurement.internal;

public class zzp {
    public final String packageName;

    public zzp(String packageName) {
        this.packageName = packageName;
    }
}
