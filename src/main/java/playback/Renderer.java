/*
 * Defines what the player expects from a renderer of one track type. It reports its state, name,
 * capabilities and track type, and takes formats and a SampleStream through enable or
 * replaceStream. It produces output through repeated render calls at a given position, and exposes
 * readiness, end-of-stream and error checks. It can also receive player messages through
 * PlayerMessage.Target, and its nested Listener carries position changes and readiness.
 */
package playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlayerMessage;

import source.SampleStream;
import util.MediaClock;

/** Renders one component of media. */
public interface Renderer extends PlayerMessage.Target {
    int getState();

    String getName();

    RendererCapabilities getCapabilities();

    void setIndex(int index);

    void enable(Flag configuration, Format[] formats, SampleStream stream, long positionUs, boolean joining,
            boolean mayRenderStartOfStream, long startPositionUs, long offsetUs) throws ExoPlaybackException;

    void prepare();

    void start();

    void replaceStream(Format[] formats, SampleStream stream, long startPositionUs, long offsetUs);

    void setPlaybackSpeed(float speed, float targetSpeed) throws ExoPlaybackException;

    long getReadingPositionUs();

    boolean isCurrentStreamFinal();

    SampleStream getStream();

    boolean hasReadStreamToEnd();

    boolean isReady();

    boolean isEnded();

    void render(long positionUs, long elapsedRealtimeUs);

    void maybeThrowStreamError();

    void stop();

    void disable();

    void release();

    int getTrackType();

    void resetPosition(long positionUs) throws ExoPlaybackException;

    MediaClock getMediaClock();

    /** A listener for events notified by the renderer. */
    interface Listener {

        void onPositionChanged(long positionUs);

        void onReady();
    }
}
