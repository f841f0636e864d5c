/*
 * Reads the ad configuration that the splash screen stores as JSON under the ads_config
 * preference: the list of Advertisement placements from GET advertisements. getAds gives every
 * placement of one ad network, and getAdvertisement the first placement for a screen (location)
 * and slot (type), or null when there is none. No stored or readable configuration means no ads.
 */
package common;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.smile.android.data.models.Advertisement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import prefs.PreferenceStore;

public class AdManager {
    public static List<Advertisement> getAds(String network) {
        List<Advertisement> ads = new ArrayList<>();
        for (Advertisement ad : getAll()) {
            if (TextUtils.equals(ad.network, network)) {
                ads.add(ad);
            }
        }
        return ads;
    }

    public static Advertisement getAdvertisement(String location, String type) {
        for (Advertisement ad : getAll()) {
            if (TextUtils.equals(ad.location, location) && TextUtils.equals(ad.type, type)) {
                return ad;
            }
        }
        return null;
    }

    private static List<Advertisement> getAll() {
        String json = PreferenceStore.preferences != null
                ? PreferenceStore.getString("ads_config", null) : null;
        if (TextUtils.isEmpty(json)) {
            return Collections.emptyList();
        }
        try {
            List<Advertisement> ads = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .readValue(json, new TypeReference<List<Advertisement>>() {});
            return ads != null ? ads : Collections.<Advertisement>emptyList();
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }
}
