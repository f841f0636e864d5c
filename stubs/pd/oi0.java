/*
 * Stand-in for a Google Mobile Ads internal value under its obfuscated name (ad SDK, not served):
 * only cast to.
 */
package pd;

public class oi0 {
}
