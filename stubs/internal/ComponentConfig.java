/*
 * Stand-in for an ad SDK component's configuration (ad SDK, not served).
 */
package internal;

public class ComponentConfig {
}
