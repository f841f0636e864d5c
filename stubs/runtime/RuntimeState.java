/*
 * Stand-in for an ad SDK's runtime state (ad SDK, not served).
 */
package runtime;

public class RuntimeState {
}
