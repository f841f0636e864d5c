/*
 * Stand-in for an ad SDK internal result callback under a renamed name (ad SDK, not served).
 */
package results;

public interface ResultCallback {
}
