/*
 * Stand-in for Google Places' entry point (a Google service, not served): initialising keeps the
 * API key and marks Places ready; no request leaves the device.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    public static boolean isInitialized() {
        return apiKey != null;
    }
}
