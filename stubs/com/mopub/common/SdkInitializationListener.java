/*
 * Stand-in for MoPub's SdkInitializationListener (ad SDK, not served): told when the SDK is ready.
 */
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
