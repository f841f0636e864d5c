/*
 * Stand-in for an ad SDK's ad view controller (ad SDK, not served): the ad's JSON config and state,
 * the views it tracks by key, and its touch and click handling.
 */
package internal;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.Map;

public interface AdViewController {
    JSONObject configJson();

    JSONObject stateJson();

    void onTouch(View view, MotionEvent event);

    Map<String, WeakReference<View>> getViews();

    void onClick(ViewGroup container);
}
