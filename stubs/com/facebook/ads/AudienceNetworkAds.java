/*
 * Stand-in for Audience Network's SDK entry point (ad SDK, not served): initialising only records
 * that it happened.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        initialized = true;
    }
}
