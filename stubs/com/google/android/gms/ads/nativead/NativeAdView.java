/*
 * Stand-in for Google Mobile Ads' NativeAdView (ad SDK, not served): a frame that keeps its asset
 * views and the ad shown. With no network there are no clicks or impressions to report.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    public View advertiserView;
    public View bodyView;
    public View callToActionView;
    public View headlineView;
    public View iconView;
    public MediaView mediaView;
    public View starRatingView;
    public View storeView;
    public qc.b_2 nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setNativeAd(qc.b_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
