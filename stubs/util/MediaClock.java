/*
 * Stand-in for ExoPlayer's MediaClock under a renamed name: the real interface.
 */
package util;

public interface MediaClock extends com.google.android.exoplayer2.util.MediaClock {
}
