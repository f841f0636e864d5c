/*
 * Keeps an event time and a long value and delivers them to each listener as one onLongEvent call.
 */
package app.dispatch;

import util.ListenerSet;

public final class TimedCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final long time;

    public TimedCall(PlaybackEventListener.EventTime target, long number) {
        this.target = target;
        this.time = number;
    }

    @Override
    public final void accept(Object o) {
        // The break exits after a single pass.
        for (PlaybackEventListener listener = (PlaybackEventListener) o; ; ) {
            listener.onLongEvent(target, time);
            break;
        }
    }
}
