/*
 * Bundles an event time, a long and an int and replays them to every listener as one
 * onLongIntEvent call.
 */
package app.dispatch;

import util.ListenerSet;

public final class TimedIndexCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final long time;
    public final int index;

    /**
     * number is stored as time.
     */
    public TimedIndexCall(PlaybackEventListener.EventTime target, long number, int index) {
        this.target = target;
        this.time = number;
        this.index = index;
    }

    @Override
    public final void accept(Object o) {
        ((PlaybackEventListener) o).onLongIntEvent(target, time, index);
    }
}
