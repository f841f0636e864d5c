/*
 * Stand-in for an ad SDK's embedded "audio becoming noisy" listener under its obfuscated name (ad
 * SDK, not served).
 */
package pd;

public interface u1_2 {
}
