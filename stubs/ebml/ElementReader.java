/*
 * Stand-in for ExoPlayer's Matroska EbmlReader interface (package-private there) under a renamed
 * name: the type of an EBML element reader; no member of it is called here.
 */
package ebml;

public interface ElementReader {
}
