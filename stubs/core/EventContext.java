/*
 * Stand-in for an ad SDK internal type under a renamed name (ad SDK, not served): the context events run in,
 * only held by the mediation wrapper.
 */
package core;

public interface EventContext {
}
