/*
 * Stand-in for an ad SDK's embedded ParsableByteArray under its obfuscated name (ad SDK, not
 * served): bytes with a read position.
 */
package pd;

public class d7_2 {
    public final byte[] data;
    public int position;

    public d7_2(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }
}
