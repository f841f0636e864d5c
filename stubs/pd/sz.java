/*
 * Stand-in for Google Mobile Ads' native-ad-loaded callback wrapper under its obfuscated name (ad
 * SDK, not served): hands each loaded ad to the app's callback.
 */
package pd;

public class sz {
    public interface OnAdLoaded {
        void onAdLoaded(qc.b_2 ad);
    }

    public final OnAdLoaded callback;

    public sz(OnAdLoaded callback) {
        this.callback = callback;
    }
}
