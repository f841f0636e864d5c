/*
 * Told when the MoPub SDK has finished starting; it notes that in the log. Ads are requested by
 * the screens later, so nothing waits for this.
 */
package listeners;

import android.util.Log;

import com.mopub.common.SdkInitializationListener;

public final class MoPubInitListener implements SdkInitializationListener {
    public static final MoPubInitListener INSTANCE = new MoPubInitListener();

    @Override
    public void onInitializationFinished() {
        Log.i("MoPub", "SDK initialized");
    }
}
