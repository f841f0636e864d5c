/*
 * Stand-in for ExoPlayer's Extractor under a renamed name: a real Extractor.
 */
package extractor;

public interface Extractor extends com.google.android.exoplayer2.extractor.Extractor {
}
