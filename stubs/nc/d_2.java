/*
 * Stand-in for Google Mobile Ads' mediation load callback under its obfuscated name (ad SDK, not
 * served): e reports a failed load.
 */
package nc;

public interface d_2 {
    void e(fc.a_2 error);
}
