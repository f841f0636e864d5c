/*
 * Stand-in for ExoPlayer's ExtractorsFactory under a renamed name: a real ExtractorsFactory whose
 * extractors are the renamed Extractor.
 */
package extractor;

import android.net.Uri;

import java.util.List;
import java.util.Map;

public interface ExtractorsFactory extends com.google.android.exoplayer2.extractor.ExtractorsFactory {
    @Override
    Extractor[] createExtractors();

    @Override
    default Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
        return createExtractors();
    }
}
