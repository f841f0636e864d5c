/*
 * Keeps an event time, an arbitrary value and a long, and delivers them to each listener in one
 * onRenderedEvent call.
 */
package app.dispatch;

import util.ListenerSet;

public final class ValueTimeCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final Object value;
    public final long time;

    public ValueTimeCall(PlaybackEventListener.EventTime target, Object value, long number) {
        this.target = target;
        this.value = value;
        this.time = number;
    }

    @Override
    public final void accept(Object o) {
        ((PlaybackEventListener) o).onRenderedEvent(target, value, time);
    }
}
