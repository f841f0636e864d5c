/*
 * Stand-in for AdColony's ad view listener under a renamed name (ad SDK, not served): told when a
 * request for a zone gets no ad.
 */
package ads.runtime;

public abstract class AdViewListener {
    public void onRequestNotFilled(String zoneId) {
    }
}
