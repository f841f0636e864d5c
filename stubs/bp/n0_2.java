/* Stand-in for kotlinx.coroutines' GlobalScope under its obfuscated name: a scope with no lifetime, only handed to the paging builders. */
package bp;

public final class n0_2 {
    public static final n0_2 a = new n0_2();

    private n0_2() {
    }
}
