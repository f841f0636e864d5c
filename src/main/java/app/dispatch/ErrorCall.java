/*
 * Stores an event time and an exception and hands both to each listener as one onErrorEvent call.
 */
package app.dispatch;

import util.ListenerSet;

public final class ErrorCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final Exception error;

    public ErrorCall(PlaybackEventListener.EventTime target, Exception e) {
        this.target = target;
        this.error = e;
    }

    @Override
    public final void accept(Object o) {
        ((PlaybackEventListener) o).onErrorEvent(target, error);
    }
}
