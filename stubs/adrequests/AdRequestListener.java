/*
 * Stand-in for an ad SDK's request listener (ad SDK, not served): told how a request ended and
 * when it started.
 */
package adrequests;

public interface AdRequestListener {
    void onRequestSucceeded(int requestType, long startMillis);

    void onRequestFailed(int requestType, long startMillis, String error);
}
