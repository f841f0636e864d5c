/*
 * Keeps one target object and treats it according to which interface fires: as a MoPubView whose
 * ad loads once SDK initialization finishes, or as a DatabaseTask executed when applied.
 */
package app.billing;

import com.mopub.common.SdkInitializationListener;
import com.mopub.mobileads.MoPubView;

import functions.Mapper;

public final class MoPubInitCallback implements Mapper, SdkInitializationListener {
    public final Object target;

    public MoPubInitCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onInitializationFinished() {
        ((MoPubView) this.target).loadAd();
    }

    @Override
    public final Object apply(Object obj) {
        // The argument is ignored, and null is always returned.
        DatabaseTask task = (DatabaseTask) this.target;
        task.execute();
        return null;
    }
}
