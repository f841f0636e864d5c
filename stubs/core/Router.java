/*
 * Stand-in for an ad SDK internal type under a renamed name (ad SDK, not served): an event router,
 * only held by the mediation wrapper.
 */
package core;

public interface Router {
}
