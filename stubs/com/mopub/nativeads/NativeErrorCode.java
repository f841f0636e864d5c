/*
 * Stand-in for MoPub's NativeErrorCode (ad SDK, not served): why a native request brought no ad.
 */
package com.mopub.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL
}
