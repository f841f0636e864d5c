/*
 * Stand-in for an ad SDK internal observer under a renamed name (ad SDK, not served): accept takes
 * one result.
 */
package observe;

public interface Observer {
    void accept(Object result);
}
