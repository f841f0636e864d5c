/*
 * Stand-in for an ad SDK internal type under a renamed name (ad SDK, not served): an event callback,
 * only held by the mediation wrapper.
 */
package core;

public interface EventCallback {
}
