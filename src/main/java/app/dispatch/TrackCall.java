/*
 * Holds an event time, the track groups and the track selections, and replays them to each
 * listener as a single onTracksChangedEvent call.
 */
package app.dispatch;

import com.google.android.exoplayer2.source.TrackGroupArray;

import selection.TrackSelectionArray;
import util.ListenerSet;

public final class TrackCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final TrackGroupArray tracks;
    /**
     * Named extra, but it always holds the TrackSelectionArray passed in as selections.
     */
    public final TrackSelectionArray extra;

    public TrackCall(PlaybackEventListener.EventTime target, TrackGroupArray tracks,
                     TrackSelectionArray selections) {
        this.target = target;
        this.tracks = tracks;
        this.extra = selections;
    }

    @Override
    public final void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        listener.onTracksChangedEvent(target, tracks, extra);
    }
}
