/*
 * Stand-in for an ad SDK's embedded rule-engine number value under its obfuscated name (ad SDK,
 * not served).
 */
package be;

public class h_2 extends o_2 {
    public final double value;

    public h_2(double value) {
        this.value = value;
    }

    @Override
    public Double zzh() {
        return value;
    }
}
