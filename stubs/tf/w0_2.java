/*
 * Stand-in for an ad SDK internal registry entry under its obfuscated name (ad SDK, not served): a
 * is its version, c its descriptor, whose a is the name.
 */
package tf;

public class w0_2 {
    public static class Descriptor {
        public final String a;

        public Descriptor(String name) {
            this.a = name;
        }
    }

    public final int a;
    public final Descriptor c;

    public w0_2(int version, String name) {
        this.a = version;
        this.c = new Descriptor(name);
    }
}
