/*
 * The ad configuration reader under the name util.AdManager: the same lookups as common.AdManager.
 */
package util;

public class AdManager extends common.AdManager {
    public static com.smile.android.data.models.Advertisement getAd(String location, String type) {
        return getAdvertisement(location, type);
    }
}
