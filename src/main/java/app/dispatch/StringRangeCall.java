/*
 * Replays an event time, a text and two longs to each listener as three calls: decoder input with
 * start, decoder release with end then start, and a session event tagged 1 with start.
 */
package app.dispatch;

import util.ListenerSet;

public final class StringRangeCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final String text;
    public final long start, end;

    public StringRangeCall(PlaybackEventListener.EventTime target, String text,
                           long number, long number2) {
        this.target = target;
        this.text = text;
        this.start = number;
        this.end = number2;
    }

    @Override
    public final void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        listener.onDecoderInputEvent(target, text, start);
        listener.onDecoderReleaseEvent(target, text, end, start);
        listener.onSessionEvent(target, 1, text, start);
    }
}
