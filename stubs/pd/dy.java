/*
 * Stand-in for Google Mobile Ads' mediation adapter holder under its obfuscated name (ad SDK, not
 * served): a is the adapter.
 */
package pd;

public class dy {
    public final Object a;

    public dy(Object adapter) {
        this.a = adapter;
    }
}
