/*
 * Replays an event time, an index and two chunk time ranges to each listener as two calls: the
 * index first, then the position change.
 */
package app.dispatch;

import playback.ChunkInfo;
import util.ListenerSet;

public final class PairRangeCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final int index;
    public final ChunkInfo.Range first, second;

    public PairRangeCall(PlaybackEventListener.EventTime target, int index,
                         ChunkInfo.Range chunkTimeRange, ChunkInfo.Range chunkTimeRange2) {
        this.target = target;
        this.index = index;
        this.first = chunkTimeRange;
        this.second = chunkTimeRange2;
    }

    @Override
    public final void accept(Object o) {
        // The break ends the loop after one pass, so each listener gets exactly one pair of calls.
        for (PlaybackEventListener listener = (PlaybackEventListener) o; ; ) {
            listener.onIntEvent(target, index);
            listener.onPositionChangedEvent(target, first, second, index);
            break;
        }
    }
}
