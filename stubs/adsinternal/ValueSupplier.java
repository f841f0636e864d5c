/*
 * Stand-in for an SDK value supplier (not served): gives a value.
 */
package adsinternal;

public interface ValueSupplier {
    Object supply();
}
