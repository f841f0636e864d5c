/*
 * Stand-in for Audience Network's AdListener (ad SDK, not served): told when an ad has loaded.
 */
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(Ad ad);
}
