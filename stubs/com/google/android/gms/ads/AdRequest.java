/*
 * Stand-in for Google Mobile Ads' AdRequest (ad SDK, not served): an empty request, as the app
 * sets no targeting.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
