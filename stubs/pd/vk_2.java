/*
 * Stand-in for Google Mobile Ads' client factory under its obfuscated name (ad SDK, not served):
 * only handed to the loader builder.
 */
package pd;

public class vk_2 {
}
