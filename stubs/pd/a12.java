/*
 * Stand-in for an ad SDK's embedded message builder under its obfuscated name (ad SDK, not served):
 * b is the message being built; while c is set the next change first copies it (g), and i gives
 * the result.
 */
package pd;

public class a12 {
    public rx1 b = new rx1();
    public boolean c;

    public void g() {
        b = b.copy();
    }

    public rx1 i() {
        return b;
    }
}
