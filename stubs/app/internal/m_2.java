/*
 * Stand-in for Play Billing's product entry of a SKU details query under its obfuscated name:
 * one product id.
 */
package app.internal;

public final class m_2 {
    public final String a;

    public m_2(String productId) {
        this.a = productId;
    }
}
