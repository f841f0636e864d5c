/*
 * Stand-in for ExoPlayer's Matroska EbmlProcessor under a renamed name: a real EbmlProcessor, the
 * receiver of the elements an EBML reader finds.
 */
package ebml;

public interface ElementHandler extends com.google.android.exoplayer2.extractor.mkv.EbmlProcessor {
}
