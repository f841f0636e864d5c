/*
 * Stand-in for Google Mobile Ads' logger instance under its obfuscated name (ad SDK, not served):
 * only looked up where a remote call failed.
 */
package pd;

public class jq0 {
}
