/*
 * Stand-in for ExoPlayer's SampleStream under a renamed name: the real interface.
 */
package source;

public interface SampleStream extends com.google.android.exoplayer2.source.SampleStream {
}
