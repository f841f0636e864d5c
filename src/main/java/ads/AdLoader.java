/*
 * A native ad source for a list: it loads ads of one network for its Advertisement (data), reports
 * LOADING, LOADED or ERROR in state, and builds one ad view per createView call, or null when it
 * has no ad. create picks the source for the advertisement's network.
 */
package ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.MutableLiveData;

import app.ads.nativeviews.AdMobNativeAd;
import app.ads.nativeviews.FacebookNativeAd;
import app.ads.nativeviews.MoPubNativeAd;
import app.ui.LoadState;

import com.smile.android.data.models.Advertisement;

public abstract class AdLoader {
    public final Object data;
    public final MutableLiveData<LoadState> state = new MutableLiveData<>(LoadState.LOADING);

    protected AdLoader(Object data) {
        this.data = data;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    /**
     * The native ad source for the advertisement's network, loading up to count ads, or null when
     * no source serves that network.
     */
    public static AdLoader create(Context context, Advertisement advertisement, int count) {
        if (TextUtils.equals(advertisement.network, "admob")) {
            return new AdMobNativeAd(advertisement, context, count);
        }
        if (TextUtils.equals(advertisement.network, "facebook")) {
            return new FacebookNativeAd(advertisement, context, count);
        }
        if (TextUtils.equals(advertisement.network, "mopub")) {
            return new MoPubNativeAd(advertisement, context);
        }
        return null;
    }
}
