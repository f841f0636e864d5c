/*
 * Stand-in for an ad SDK's embedded rule-engine context under its obfuscated name (ad SDK, not
 * served): only handed to the nodes.
 */
package ga;

public class w_2 {
}
