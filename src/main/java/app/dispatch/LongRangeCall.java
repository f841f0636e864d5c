/*
 * Carries an event time, an index and two long values and replays them to each listener as a
 * single onBandwidthEvent call.
 */
package app.dispatch;

import util.ListenerSet;

public final class LongRangeCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final int index;
    public final long start, end;

    public LongRangeCall(PlaybackEventListener.EventTime target, int index,
                         long number, long number2) {
        this.target = target;
        this.index = index;
        // The argument order is kept: number becomes start and number2 becomes end.
        this.start = number;
        this.end = number2;
    }

    @Override
    public final void accept(Object o) {
        ((PlaybackEventListener) o).onBandwidthEvent(target, index, start, end);
    }
}
