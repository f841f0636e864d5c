/*
 * Stand-in for Google Mobile Ads' MediaContent under its obfuscated name (ad SDK, not served): a
 * plain ad's media has no video and no image.
 */
package fc;

public class k_2 {
}
