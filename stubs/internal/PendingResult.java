/*
 * Stand-in for an ad SDK's pending load result (ad SDK, not served): a load that has been started.
 */
package internal;

public class PendingResult {
}
