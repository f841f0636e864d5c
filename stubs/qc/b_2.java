/*
 * Stand-in for Google Mobile Ads' NativeAd under its obfuscated name (ad SDK, not served; no
 * network): a plain ad for its unit with fixed texts and no icon, rating or store, so the app's
 * binding code can show it. a is the advertiser, b the body, c the call to action, d the headline,
 * e the icon, f the media content, g the star rating, h the store.
 */
package qc;

import fc.k_2;

public class b_2 {
    public final String adUnitId;
    public final k_2 mediaContent = new k_2();

    public b_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String a() {
        return "AdMob";
    }

    public String b() {
        return adUnitId;
    }

    public String c() {
        return "Learn more";
    }

    public String d() {
        return "Native ad";
    }

    public Object e() {
        return null;
    }

    public k_2 f() {
        return mediaContent;
    }

    public Double g() {
        return null;
    }

    public String h() {
        return null;
    }
}
