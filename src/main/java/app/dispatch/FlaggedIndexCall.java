/*
 * Holds an event time, a flag and an index and replays them to each listener as one
 * onPlaybackEnded call.
 */
package app.dispatch;

import util.ListenerSet;

public final class FlaggedIndexCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final boolean flag;
    public final int index;

    public FlaggedIndexCall(PlaybackEventListener.EventTime target,
                            boolean flag, int index) {
        this.target = target;
        this.flag = flag;
        this.index = index;
    }

    /**
     * The cast is unchecked, so a listener of any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object o) {
        ((PlaybackEventListener) o).onPlaybackEnded(target, flag, index);
    }
}
