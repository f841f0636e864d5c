/*
 * Stand-in for an ad SDK's load callback (ad SDK, not served): told of a loaded result or that it
 * was cleared.
 */
package adsinternal;

public interface LoadCallback {
    void onResult(Object result);

    void onCleared();
}
