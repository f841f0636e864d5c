/*
 * Stand-in for Audience Network's NativeAd (ad SDK, not served; no network): a plain ad for its
 * placement with fixed texts, so the app's binding code can show it. With no network there are no
 * clicks or impressions to report, so registering views does nothing.
 */
package com.facebook.ads;

import android.view.View;

import java.util.List;

public class NativeAd {
    private final String placementId;

    public NativeAd(String placementId) {
        this.placementId = placementId;
    }

    public String getAdvertiserName() {
        return "Audience Network";
    }

    public String getAdSocialContext() {
        return placementId;
    }

    public String getAdBodyText() {
        return "Native ad";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void unregisterView() {
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }
}
