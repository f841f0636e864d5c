/*
 * Stand-in for an ad SDK's view interaction hooks (ad SDK, not served): the ad's JSON config and
 * state, and the impression tracking call.
 */
package internal;

import org.json.JSONObject;

public interface ViewInteraction {
    JSONObject toJsonConfig();

    JSONObject toJsonState();

    void trackImpression();
}
