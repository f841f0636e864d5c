/*
 * Stand-in for ExoPlayer's DrmSessionEventListener under its obfuscated name: a real listener. Its
 * nested a_2 stands in for DrmSessionEventListener.EventDispatcher, wrapping a real one: a is the
 * window index, b the media period id, and c() reports that DRM keys were loaded.
 */
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.source.MediaSource;

public interface e_2 extends DrmSessionEventListener {

    class a_2 {
        public final DrmSessionEventListener.EventDispatcher dispatcher;
        public final int a;
        public final MediaSource.MediaPeriodId b;

        public a_2(DrmSessionEventListener.EventDispatcher dispatcher) {
            this.dispatcher = dispatcher;
            this.a = dispatcher.windowIndex;
            this.b = dispatcher.mediaPeriodId;
        }

        /** drmKeysLoaded */
        public void c() {
            dispatcher.drmKeysLoaded();
        }
    }

    /** onDrmSessionAcquired without a state. */
    default void j0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        onDrmSessionAcquired(windowIndex, mediaPeriodId);
    }

    /** onDrmSessionAcquired with the session state. */
    default void B(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state) {
        onDrmSessionAcquired(windowIndex, mediaPeriodId, state);
    }

    /** onDrmSessionManagerError */
    default void m(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
        onDrmSessionManagerError(windowIndex, mediaPeriodId, error);
    }

    /** onDrmKeysRestored */
    default void O(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        onDrmKeysRestored(windowIndex, mediaPeriodId);
    }

    /** onDrmSessionReleased */
    default void c0(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        onDrmSessionReleased(windowIndex, mediaPeriodId);
    }
}
