/*
 * Stand-in for an ad SDK's embedded rule-engine value under its obfuscated name (ad SDK, not
 * served): zzh gives the value as a number, null when it is none.
 */
package be;

public class o_2 {
    public Double zzh() {
        return null;
    }
}
