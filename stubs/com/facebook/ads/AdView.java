/*
 * Stand-in for Audience Network's banner AdView (ad SDK, not served; no network): a plain banner
 * labelled with its placement id. loadAd reports it loaded on the main thread; a placement it
 * doesn't know (none given) gets no ad, and nothing is reported.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private final TextView label;
    private AdListener adListener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
        setBackgroundColor(Color.rgb(0xE3, 0xEA, 0xF6));
        label = new TextView(context);
        label.setTextColor(Color.rgb(0x1A, 0x23, 0x7E));
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        float density = getResources().getDisplayMetrics().density;
        label.setMinHeight((int) (adSize.getHeight() * density));
        label.setText("Ad: " + placementId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null && !TextUtils.isEmpty(placementId)) {
                adListener.onAdLoaded(this);
            }
        });
    }
}
