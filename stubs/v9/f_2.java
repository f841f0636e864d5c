/*
 * Stand-in for Google Mobile Ads' NetworkExtras under its obfuscated name (ad SDK, not served): a
 * marker for extra values handed to an ad network.
 */
package v9;

public interface f_2 {
}
