/*
 * Stand-in for the protobuf message embedded in an ad SDK under its obfuscated name (ad SDK, not
 * served): u gives its serialized bytes.
 */
package pd;

public class j22 {
    public final e02 data;

    public j22(e02 data) {
        this.data = data;
    }

    public e02 u() {
        return data;
    }
}
