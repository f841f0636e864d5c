/*
 * Stand-in for ExoPlayer's AnalyticsListener under a renamed name: the same listener as
 * app.dispatch.PlaybackEventListener, with the obfuscated b (seek processed) callback.
 */
package analytics;

import app.dispatch.PlaybackEventListener;

public interface AnalyticsListener extends PlaybackEventListener {

    default void b(EventTime eventTime) {
    }
}
