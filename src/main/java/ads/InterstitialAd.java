/*
 * One configured interstitial slot (an Advertisement of type interstitial). createShowTask gives
 * the task that shows it over the given activity (ActionRunnable's default mode): the full-screen
 * ad page with the ad's image and link. Without an image there is nothing to show, and no task is
 * given.
 */
package ads;

import android.app.Activity;
import android.text.TextUtils;

import app.drm.ActionRunnable;

import com.smile.android.data.models.Advertisement;

public class InterstitialAd {
    public final Advertisement advertisement;

    public InterstitialAd(Advertisement advertisement) {
        this.advertisement = advertisement;
    }

    public Runnable createShowTask(Activity activity) {
        if (TextUtils.isEmpty(advertisement.image)) {
            return null;
        }
        return new ActionRunnable(this, activity, 2);
    }
}
