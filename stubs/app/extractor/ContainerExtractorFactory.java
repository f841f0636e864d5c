/*
 * Stand-in for ExoPlayer's ExtractorsFactory under a renamed name: gives a new set of container
 * extractors, optionally for a given media Uri and its response headers.
 */
package app.extractor;

import android.net.Uri;

import java.util.Map;

public interface ContainerExtractorFactory {
    ContainerExtractor[] createExtractors();

    ContainerExtractor[] createExtractors(Uri uri, Map map);
}
