/*
 * Stand-in for an ad SDK's environment (ad SDK, not served).
 */
package core;

public class Environment {
}
