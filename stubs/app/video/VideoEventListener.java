/*
 * Stand-in for ExoPlayer's VideoRendererEventListener under a renamed name: told when video
 * decoding is disabled. A Dispatcher holds the listener its events go to.
 */
package app.video;

import app.codec.CodecCounters;

public interface VideoEventListener {
    void onDisabled(CodecCounters counters);

    class Dispatcher {
        public final VideoEventListener listener;

        public Dispatcher(VideoEventListener listener) {
            this.listener = listener;
        }
    }
}
