/*
 * Stand-in for Google Mobile Ads' banner AdView (ad SDK, not served; no network): a plain banner
 * labelled with its unit id. loadAd reports it loaded on the main thread; a unit it doesn't know
 * (none given) gets no ad, and nothing is reported.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final TextView label;
    private String adUnitId;
    private AdSize adSize = AdSize.BANNER;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE0, 0xE0, 0xE0));
        label = new TextView(context);
        label.setTextColor(Color.rgb(0x21, 0x21, 0x21));
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (adSize.getHeight() * density));
        label.setMinHeight((int) (adSize.getHeight() * density));
        label.setText("Ad: " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null && !TextUtils.isEmpty(adUnitId)) {
                adListener.onAdLoaded();
            }
        });
    }
}
