/*
 * Stand-in for a Google Mobile Ads internal consumer under its obfuscated name (ad SDK, not
 * served): zza takes one value.
 */
package pd;

public interface m6_2 {
    void zza(Object value);
}
