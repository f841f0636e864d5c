/*
 * Stand-in for ExoPlayer's media container Extractor under a renamed name. The app itself never
 * parses a container through it (its players use ExoPlayer's own extractors), so it marks the
 * type only.
 */
package app.extractor;

public interface ContainerExtractor {
}
