/*
 * Runnable that, chosen by mode, calls O on an e_2 with the a and b fields of an e_2.a_2, hands a
 * token from an API response to MainActivity, or opens the interstitial ad screen.
 */
package app.drm;

import android.app.Activity;
import android.content.Intent;

import ads.InterstitialAd;
import app.listeners.TokenRequestCallback;
import app.net.ApiResponse;

import com.smile.android.activities.InterstitialAdActivity;
import com.smile.android.activities.MainActivity;
import com.smile.android.data.models.Token;

import java.util.Objects;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final Object outer;
    public final Object userCallback;

    public ActionRunnable(Object outer, Object userCallback, int mode) {
        this.mode = mode;
        this.outer = outer;
        this.userCallback = userCallback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                com.google.android.exoplayer2.drm.e_2.a_2 instance = (com.google.android.exoplayer2.drm.e_2.a_2) outer;
                ((com.google.android.exoplayer2.drm.e_2) userCallback).O(instance.a, instance.b);
                break;
            case 1:
                final TokenRequestCallback tokenCallback = (TokenRequestCallback) outer;
                ApiResponse result = (ApiResponse) userCallback;
                MainActivity mainActivity;
                // The body is cast to Token without a null check. A null body is passed on as null
                // to applyToken, and any other type throws ClassCastException.
                Token token = (Token) result.body;
                mainActivity = tokenCallback.activity;
                mainActivity.applyToken(token);
                break;
            default:
                final InterstitialAd ad = (InterstitialAd) outer;
                Activity activity = (Activity) userCallback;
                // In this branch outer must be an InterstitialAd and userCallback an Activity; the
                // screen is started from that activity.
                Objects.requireNonNull(ad);
                Intent intent = new Intent(activity, InterstitialAdActivity.class);
                // The ad screen receives only these two extras; the ad's other details are not
                // passed.
                intent.putExtra("image", ad.advertisement.image);
                intent.putExtra("link", ad.advertisement.link);
                activity.startActivity(intent);
        }
    }
}
