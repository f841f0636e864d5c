/*
 * Stand-in for the legacy Google AdMob CustomEventAdapter (ad SDK, not served): there are no custom
 * events here, so it carries nothing.
 */
package com.google.ads.mediation.customevent;

public class CustomEventAdapter {
}
