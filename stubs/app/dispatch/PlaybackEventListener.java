/*
 * Stand-in for ExoPlayer's AnalyticsListener under a renamed name: the callbacks that the
 * decompiled listener-set events (app.dispatch *Call and the event roles of the two-role classes)
 * deliver, each with a no-op default, and the EventTime they carry (wrapping the real one).
 */
package app.dispatch;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;

import decoder.DecoderReuseEvaluation;
import playback.PlaybackParams;

/**
 * None of these callbacks is one of AnalyticsListener's, so a player never calls them when a w0_2
 * is added to it. Only code that names them reaches them, and then each default does nothing.
 */
public interface PlaybackEventListener {

    /** AnalyticsListener.EventTime. */
    class EventTime {
        /**
         * Unlike the library's EventTime, this carries no timeline, window index or positions of
         * its own. Those are read through real.
         */
        public final AnalyticsListener.EventTime real;

        public EventTime(AnalyticsListener.EventTime real) {
            this.real = real;
        }
    }

    default void onVideoFormatEvent(EventTime eventTime, Format format) {
    }

    default void onInputFormatEvent(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
    }

    default void onTrackFormatEvent(EventTime eventTime, int trackType, Format format) {
    }

    default void onFailureEvent(EventTime eventTime, Exception error) {
    }

    default void onPlaybackParamsEvent(EventTime eventTime, PlaybackParams params) {
    }

    default void onSeekStartedEvent(EventTime eventTime) {
    }

    default void onErrorEvent(EventTime eventTime, Exception error) {
    }

    default void onDrmErrorEvent(EventTime eventTime, Exception error) {
    }

    default void onAudioErrorEvent(EventTime eventTime, Exception error) {
    }

    default void onLoadStartedEvent(EventTime eventTime, source.LoadEventInfo loadEventInfo, source.MediaLoadData mediaLoadData) {
    }

    default void onLoadErrorEvent(EventTime eventTime, source.LoadEventInfo loadEventInfo, source.MediaLoadData mediaLoadData) {
    }

    default void onPlaybackEnded(EventTime eventTime, boolean flag, int index) {
    }

    default void onFormatEvent(EventTime eventTime, Format format) {
    }

    default void onAudioFormatEvent(EventTime eventTime, Format format, DecoderReuseEvaluation evaluation) {
    }

    default void onAudioEnabledEvent(EventTime eventTime) {
    }

    default void onAudioDisabledEvent(EventTime eventTime, decoder.DecoderCounters counters) {
    }

    default void onDecoderCountersEvent(EventTime eventTime, decoder.DecoderCounters counters) {
    }

    default void onAudioTrackEvent(EventTime eventTime, int trackType, decoder.DecoderCounters counters) {
    }

    default void onIdleEvent(EventTime eventTime) {
    }

    default void onIntValueEvent(EventTime eventTime, int value) {
    }

    default void onIntEvent(EventTime eventTime, int value) {
    }

    default void onLongEvent(EventTime eventTime, long value) {
    }

    default void onLongIntEvent(EventTime eventTime, long time, int value) {
    }

    default void onItemsEvent(EventTime eventTime, java.util.List items) {
    }

    default void onDrmKeysEvent(EventTime eventTime, String keys) {
    }

    default void onBandwidthEvent(EventTime eventTime, int value, long first, long second) {
    }

    default void onSizeEvent(EventTime eventTime, int value, long first, long second) {
    }

    default void onDecoderInputEvent(EventTime eventTime, String name, long time) {
    }

    default void onDecoderReleaseEvent(EventTime eventTime, String name, long time, long duration) {
    }

    default void onSessionEvent(EventTime eventTime, int trackType, String name, long time) {
    }

    default void onRenderedEvent(EventTime eventTime, Object output, long time) {
    }

    default void onVideoInputEvent(EventTime eventTime, video.VideoInput input) {
    }

    default void onVideoSizeChangedEvent(EventTime eventTime, int width, int height, int rotationDegrees, float pixelRatio) {
    }

    default void onTracksChangedEvent(EventTime eventTime, com.google.android.exoplayer2.source.TrackGroupArray tracks,
                                      selection.TrackSelectionArray selections) {
    }

    default void onPositionChangedEvent(EventTime eventTime, playback.ChunkInfo.Range oldPosition,
                                        playback.ChunkInfo.Range newPosition, int reason) {
    }
}
