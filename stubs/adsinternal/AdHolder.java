/*
 * Stand-in for an ad SDK's ad holder (ad SDK, not served): the current ad handle, if any.
 */
package adsinternal;

public class AdHolder {
    public AdHandle current;
}
