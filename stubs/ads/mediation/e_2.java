/*
 * Stand-in for an ad SDK internal marker interface under its obfuscated name (ad SDK, not served):
 * it declares nothing.
 */
package ads.mediation;

public interface e_2 {
}
