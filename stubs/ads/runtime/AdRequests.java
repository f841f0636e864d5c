/*
 * Stand-in for AdColony's request bookkeeping under a renamed name (ad SDK, not served): passes a
 * "not filled" outcome to the request's listener.
 */
package ads.runtime;

public final class AdRequests {
    private AdRequests() {
    }

    public static void notifyRequestNotFilled(AdViewListener listener, String zoneId) {
        if (listener != null) {
            listener.onRequestNotFilled(zoneId);
        }
    }
}
