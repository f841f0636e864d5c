/*
 * Stand-in for MoPub's AdAdapter (ad SDK, not served): R is the interaction listener told of the
 * ad's interactions, null until one is registered.
 */
package com.mopub.mobileads;

public class AdAdapter {
    public AdLifecycleListener.InteractionListener R;
}
