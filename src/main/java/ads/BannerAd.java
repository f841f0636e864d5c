/*
 * One configured banner slot (an Advertisement of type banner). load builds the banner view of the
 * advertisement's network (AdMob, Audience Network or MoPub), requests an ad into it and, once the
 * ad has loaded, hands the view to the listener, which places it in the screen's banner container.
 * A network it doesn't know gets no banner.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.billing.MoPubInitCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.logging.MoPubLog;
import com.mopub.mobileads.MoPubView;
import com.smile.android.data.models.Advertisement;

public class BannerAd {
    public interface BannerListener {
        void onBannerLoaded(View banner);
    }

    public final Advertisement advertisement;

    public BannerAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public void load(Context context, BannerListener listener) {
        String network = advertisement.network;
        if (TextUtils.equals(network, "admob")) {
            AdView adView = new AdView(context);
            adView.setAdUnitId(advertisement.unit);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    listener.onBannerLoaded(adView);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        } else if (TextUtils.equals(network, "facebook")) {
            com.facebook.ads.AdView adView = new com.facebook.ads.AdView(
                    context, advertisement.unit, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            adView.setAdListener(ad -> listener.onBannerLoaded(adView));
            adView.loadAd();
        } else if (TextUtils.equals(network, "mopub")) {
            MoPubView moPubView = new MoPubView(context);
            moPubView.setAdUnitId(advertisement.unit);
            moPubView.setBannerAdListener(listener::onBannerLoaded);
            // Like the native ads, the request waits for the SDK when it is not initialised yet.
            if (MoPub.isSdkInitialized()) {
                moPubView.loadAd();
            } else {
                SdkConfiguration configuration = new SdkConfiguration.Builder(advertisement.unit)
                        .withLogLevel(MoPubLog.LogLevel.NONE)
                        .build();
                MoPub.initializeSdk(context, configuration, new MoPubInitCallback(moPubView));
            }
        }
    }
}
