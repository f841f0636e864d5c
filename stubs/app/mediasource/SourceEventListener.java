/*
 * Stand-in for ExoPlayer's MediaSourceEventListener under a renamed name: a real listener, whose
 * onMediaEvent reports a downstream format change. Its nested Dispatcher stands in for
 * MediaSourceEventListener.EventDispatcher: the window index and media period id its events carry.
 */
package app.mediasource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public interface SourceEventListener extends MediaSourceEventListener {

    /** onDownstreamFormatChanged */
    default void onMediaEvent(int windowIndex, @Nullable MediaSource.MediaPeriodId periodId, MediaLoadInfo mediaLoadData) {
        onDownstreamFormatChanged(windowIndex, periodId, mediaLoadData.real);
    }

    class Dispatcher {
        public final int index;
        @Nullable
        public final MediaSource.MediaPeriodId periodId;

        public Dispatcher(MediaSourceEventListener.EventDispatcher real) {
            this.index = real.windowIndex;
            this.periodId = real.mediaPeriodId;
        }
    }
}
