/*
 * Stand-in for Audience Network's Ad (ad SDK, not served): the ad that a listener hears about.
 */
package com.facebook.ads;

public interface Ad {
}
