/*
 * Stand-in for an SDK's event relay (not served): the listener its events go to.
 */
package adsinternal;

public class EventRelay {
    public final Object listener;

    public EventRelay(Object listener) {
        this.listener = listener;
    }
}
