/*
 * Stand-in for Google Mobile Ads' mediation adapter factory under its obfuscated name (ad SDK, not
 * served). There are no mediation adapters here, so it carries nothing.
 */
package pd;

public class ix {
}
