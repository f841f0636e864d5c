/*
 * Stand-in for Firebase's JSON data encoder under a renamed name: holds the settings a writer
 * context is made from.
 */
package json;

import encoding.Encoder;

public class JsonEncoder implements Encoder {
    public final JsonEncoderConfig config;

    public JsonEncoder(JsonEncoderConfig config) {
        this.config = config;
    }
}
