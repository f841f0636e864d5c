/* Stand-in for AndroidVideoCache's StorageUtils under its obfuscated name: a is its logger. */
package y5;

public final class q_2 {
    public static final iq.b_2 a = new iq.b_2("StorageUtils");

    private q_2() {
    }
}
