/*
 * Stand-in for Play Billing's product-id builder under its obfuscated name: holds one product id
 * (b) while a SKU details query is put together.
 */
package a4;

public class l_2 {
    public final int kind;
    public Object b;

    public l_2(int kind) {
        this.kind = kind;
    }
}
