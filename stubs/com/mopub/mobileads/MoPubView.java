/*
 * Stand-in for MoPub's banner MoPubView (ad SDK, not served; no network): a plain banner labelled
 * with its ad unit id. loadAd reports it loaded on the main thread; an ad unit it doesn't know (none
 * given) gets no ad, and nothing is reported.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {
    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);
    }

    private final TextView label;
    private String adUnitId;
    private BannerAdListener bannerAdListener;

    public MoPubView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xF5, 0xE9));
        label = new TextView(context);
        label.setTextColor(Color.rgb(0x1B, 0x5E, 0x20));
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener bannerAdListener) {
        this.bannerAdListener = bannerAdListener;
    }

    public void loadAd() {
        label.setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        label.setText("Ad: " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bannerAdListener != null && !TextUtils.isEmpty(adUnitId)) {
                bannerAdListener.onBannerLoaded(this);
            }
        });
    }
}
