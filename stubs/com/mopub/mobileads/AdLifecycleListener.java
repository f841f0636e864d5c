/*
 * Stand-in for MoPub's AdLifecycleListener (ad SDK, not served): the interaction events of a shown
 * ad.
 */
package com.mopub.mobileads;

public interface AdLifecycleListener {

    interface InteractionListener {
        void onAdExpanded();
    }
}
