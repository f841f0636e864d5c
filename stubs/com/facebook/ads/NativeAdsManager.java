/*
 * Stand-in for Audience Network's NativeAdsManager (ad SDK, not served; no network): loading gives
 * the requested number of plain NativeAds for the placement, reported on the main thread, and
 * nextNativeAd hands them out in turn. A placement it doesn't know (none given) reports an error.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class NativeAdsManager {
    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError adError);
    }

    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private Listener listener;
    private int next;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ads.clear();
            if (TextUtils.isEmpty(placementId)) {
                if (listener != null) {
                    listener.onAdError(new AdError("Invalid placement id"));
                }
                return;
            }
            for (int i = 0; i < count; i++) {
                ads.add(new NativeAd(placementId));
            }
            if (listener != null) {
                listener.onAdsLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return !ads.isEmpty();
    }

    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) {
            return null;
        }
        NativeAd ad = ads.get(next % ads.size());
        next++;
        return ad;
    }
}
