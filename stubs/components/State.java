/*
 * Stand-in for an ad SDK component's state (ad SDK, not served).
 */
package components;

public class State {
}
