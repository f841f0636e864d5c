/*
 * Stand-in for Google Mobile Ads' custom event listener under its obfuscated name (ad SDK, not
 * served).
 */
package nc;

public interface k_2 {
}
