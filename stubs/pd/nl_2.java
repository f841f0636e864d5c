/*
 * Stand-in for Google Mobile Ads' native loader builder under its obfuscated name (ad SDK, not
 * served): K1 registers the per-ad callback, z3 the ad listener, and a builds the loader.
 */
package pd;

public class nl_2 {
    public final String adUnitId;
    public sz adCallback;
    public ck_2 listener;

    public nl_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void K1(sz adCallback) {
        this.adCallback = adCallback;
    }

    public void z3(ck_2 listener) {
        this.listener = listener;
    }

    public rn_2 a() {
        return new rn_2(this);
    }
}
