/*
 * Stand-in for the protobuf ByteString embedded in an ad SDK under its obfuscated name (ad SDK, not
 * served): an immutable run of bytes.
 */
package pd;

public class e02 {
    public final byte[] bytes;

    public e02(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
