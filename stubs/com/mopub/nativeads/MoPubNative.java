/*
 * Stand-in for MoPub's native ad loader (ad SDK, not served; no network): a request hands back one
 * plain NativeAd for the ad unit, drawn by the registered renderer, on the main thread. Without a
 * renderer there is nothing to draw it with, and an ad unit it doesn't know (none given) has no ad:
 * either way the request reports no fill.
 */
package com.mopub.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    public final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private MoPubStaticNativeAdRenderer renderer;

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        this.renderer = renderer;
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (renderer != null && !TextUtils.isEmpty(adUnitId)) {
                listener.onNativeLoad(new NativeAd(adUnitId, renderer));
            } else {
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            }
        });
    }
}
