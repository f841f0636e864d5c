/*
 * Stand-in for an ad SDK internal type under a renamed name (ad SDK, not served): a lifecycle-aware object,
 * only held by the mediation wrapper.
 */
package core;

public interface Lifecycle {
}
