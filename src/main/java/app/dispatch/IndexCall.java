/*
 * Replays an event time and an index to each listener, first as an idle event and then as an int
 * value event.
 */
package app.dispatch;

import util.ListenerSet;

public final class IndexCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final int index;

    public IndexCall(PlaybackEventListener.EventTime target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        listener.onIdleEvent(target);
        listener.onIntValueEvent(target, index);
    }
}
