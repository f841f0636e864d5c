/*
 * Stand-in for an ad SDK's event callbacks (ad SDK, not served): an ad view was bound, an event
 * happened, the triggers should fire.
 */
package adsinternal;

import android.view.View;

public interface AdEventCallbacks {
    void notifyTriggers();

    void notifyEvent();

    void onViewBound(View view);
}
