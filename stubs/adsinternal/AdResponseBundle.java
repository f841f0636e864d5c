/*
 * Stand-in for the ads SDK's ad response under a renamed name: the configuration, the response
 * JSON and the resources of one ad, gathered once all three have loaded.
 */
package adsinternal;

import org.json.JSONObject;

public class AdResponseBundle {
    public final AdConfig config;
    public final JSONObject json;
    public final AdResources resources;

    public AdResponseBundle(AdConfig config, JSONObject json, AdResources resources) {
        this.config = config;
        this.json = json;
        this.resources = resources;
    }
}
