/*
 * Stand-in for an SDK value holder (not served): one value, read on each supply.
 */
package adsinternal;

public class ValueHolder {
    public Object value;
}
