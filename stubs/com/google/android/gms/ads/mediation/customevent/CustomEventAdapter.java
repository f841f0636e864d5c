/*
 * Stand-in for Google Mobile Ads' CustomEventAdapter (ad SDK, not served): there are no custom
 * events here, so it carries nothing.
 */
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {
}
