/*
 * Stand-in for ExoPlayer's ParsableByteArray under a renamed name: a scratch byte array (data) of a
 * fixed size.
 */
package util;

public class ParsableBuffer {
    public final byte[] data;

    public ParsableBuffer(int limit) {
        this.data = new byte[limit];
    }
}
