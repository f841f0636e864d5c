/*
 * Holds only an event time and passes it to each listener through one onAudioEnabledEvent call.
 */
package app.dispatch;

import util.ListenerSet;

public final class TargetCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;

    public TargetCall(PlaybackEventListener.EventTime target) {
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        ((PlaybackEventListener) o).onAudioEnabledEvent(target);
    }
}
