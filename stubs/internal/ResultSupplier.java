/*
 * Stand-in for an ad SDK's result supplier (ad SDK, not served): gives a pending result.
 */
package internal;

public interface ResultSupplier {
    PendingResult getResult();
}
