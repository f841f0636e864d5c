/*
 * Stand-in for AdColony's internal message under a renamed name (ad SDK, not served): a type, the
 * id of the module it is for and a JSON payload; send hands it to the controller.
 */
package ads.runtime;

public class SdkMessage {
    public final String type;
    public final int moduleId;
    public final JsonData payload;

    public SdkMessage(String type, int moduleId) {
        this(type, moduleId, new JsonData());
    }

    public SdkMessage(String type, int moduleId, JsonData payload) {
        this.type = type;
        this.moduleId = moduleId;
        this.payload = payload;
    }

    public void send() {
        Sdk.controller().dispatch(this);
    }
}
