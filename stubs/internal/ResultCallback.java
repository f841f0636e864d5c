/*
 * Stand-in for an SDK result callback (SDK internal, not served): told of an event or an error.
 */
package internal;

public interface ResultCallback {
    void onEvent(Object event);

    void onError(Throwable error);
}
