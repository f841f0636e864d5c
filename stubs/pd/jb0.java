/*
 * Stand-in for an ad SDK's embedded key parser under its obfuscated name (ad SDK, not served): p
 * reads a key of the descriptor's type from its bytes; empty bytes are no key.
 */
package pd;

public class jb0 {
    public final is1.Descriptor descriptor;
    public final int kind;

    public jb0(is1.Descriptor descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    public j22 p(e02 data) throws p12 {
        if (data == null || data.bytes.length == 0) {
            throw new p12("Empty key data");
        }
        return new j22(data);
    }
}
