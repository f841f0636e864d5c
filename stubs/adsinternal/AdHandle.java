/*
 * Stand-in for an ad SDK's loaded-ad handle (ad SDK, not served): made current when activated.
 */
package adsinternal;

public interface AdHandle {
    void activate();
}
