/*
 * Sends one format change to each listener as three calls: a plain format event, an audio format
 * event with the decoder reuse evaluation, and a track format event tagged 2.
 */
package app.dispatch;

import com.google.android.exoplayer2.Format;

import decoder.DecoderReuseEvaluation;
import util.ListenerSet;

public final class FormatCall implements ListenerSet.Event {

    public final PlaybackEventListener.EventTime target;
    public final Format format;
    public final DecoderReuseEvaluation extra;

    public FormatCall(PlaybackEventListener.EventTime target, Format format,
                      DecoderReuseEvaluation evaluation) {
        this.target = target;
        this.format = format;
        this.extra = evaluation;
    }

    @Override
    public final void accept(Object o) {
        PlaybackEventListener listener = (PlaybackEventListener) o;
        listener.onFormatEvent(target, format);
        listener.onAudioFormatEvent(target, format, extra);
        // Tag 2 matches the tag FragmentToastObserver uses for its audio track event.
        listener.onTrackFormatEvent(target, 2, format);
    }
}
