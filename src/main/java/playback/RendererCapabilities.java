/*
 * Reports whether a Format is supported, plus a name and a track type; the format check may throw
 * ExoPlaybackException.
 */
package playback;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

/**
 * Represents the capabilities of a Renderer.
 */
public interface RendererCapabilities {

    int supportsFormat(Format format) throws ExoPlaybackException;

    String getName();

    int getTrackType();
}
