/*
 * Stand-in for Google Mobile Ads' loader-builder task under its obfuscated name (ad SDK, not
 * served): d makes the native loader builder for the ad unit.
 */
package pd;

import android.content.Context;

public class sk_2 {
    public final vk_2 factory;
    public final Context context;
    public final String adUnitId;
    public final ix adapterFactory;

    public sk_2(vk_2 factory, Context context, String adUnitId, ix adapterFactory) {
        this.factory = factory;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterFactory = adapterFactory;
    }

    public Object d(Context context, boolean remote) {
        return new nl_2(adUnitId);
    }
}
