/*
 * Stand-in for one of ExoPlayer's container extractors under a renamed name (see
 * app.extractor.ContainerExtractor): created with default settings.
 */
package app.streamparse;

import app.extractor.ContainerExtractor;

public class DefaultStreamExtractor implements ContainerExtractor {
}
