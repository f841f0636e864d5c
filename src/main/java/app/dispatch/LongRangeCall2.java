/*
 * Stores an event time, an index and two longs and hands them to each listener in one onSizeEvent
 * call.
 */
package app.dispatch;

import util.ListenerSet;

public final class LongRangeCall2 implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final int index;
    public final long start, end;

    public LongRangeCall2(PlaybackEventListener.EventTime target, int index,
                          long number, long number2) {
        this.target = target;
        this.index = index;
        // number maps to start and number2 maps to end, in that order.
        this.start = number;
        this.end = number2;
    }

    @Override
    public final void accept(Object o) {
        ((PlaybackEventListener) o).onSizeEvent(target, index, start, end);
    }
}
