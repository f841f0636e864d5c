/*
 * Stand-in for Google Mobile Ads' fallback loader under its obfuscated name (ad SDK, not served):
 * a loader with nothing registered.
 */
package pd;

public class sn_2 {
}
