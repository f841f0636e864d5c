/*
 * Stand-in for Google Mobile Ads' AdListener under its obfuscated name (ad SDK, not served): g is
 * onAdLoaded, c onAdFailedToLoad.
 */
package fc;

public abstract class c_2 {
    public void g() {
    }

    public void c(j_2 loadAdError) {
    }
}
