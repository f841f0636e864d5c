/*
 * Stand-in for an ad SDK's asset-view keys (ad SDK, not served): the keys of the views that count
 * as clickable parts of a native ad.
 */
package internal;

public final class ViewKeys {
    public static final ReadOnlyList<String> CLICKABLE = new FixedList<>(
            "headline", "body", "call_to_action", "icon", "media_view", "image", "advertiser", "price", "store");

    private ViewKeys() {
    }
}
