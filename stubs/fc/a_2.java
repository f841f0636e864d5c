/*
 * Stand-in for Google Mobile Ads' AdError under its obfuscated name (ad SDK, not served): a is the
 * code, b the message, c the domain; a() gives the parcel form the mediation callbacks pass on.
 */
package fc;

public class a_2 {
    public final int a;
    public final String b;
    public final String c;

    public a_2(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    public a_2 a() {
        return this;
    }

    @Override
    public String toString() {
        return "{ Code: " + a + ", Message: " + b + ", Domain: " + c + " }";
    }
}
