/*
 * Stand-in for MoPub's NativeAd (ad SDK, not served; no network): a plain ad for its ad unit with
 * fixed texts, drawn by the renderer it was loaded with.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd {
    public final String title = "MoPub";
    public final String text;
    public final String sponsored = "Sponsored";
    private final MoPubStaticNativeAdRenderer renderer;

    public NativeAd(String adUnitId, MoPubStaticNativeAdRenderer renderer) {
        this.text = adUnitId;
        this.renderer = renderer;
    }

    public View createAdView(Context context, ViewGroup parent) {
        return renderer.createAdView(context, parent);
    }

    public void renderAdView(View view) {
        renderer.renderAdView(view, this);
    }
}
