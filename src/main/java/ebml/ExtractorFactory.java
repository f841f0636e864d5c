/*
 * Supplies a single EBML extractor on each request and also serves as a key extractor that maps
 * clip sections to their id.
 */
package ebml;

import android.net.Uri;

import com.smile.android.data.models.ClipSection;

import java.util.Map;

import app.ui.KeyedDiffCallback;

import extractor.Extractor;
import extractor.ExtractorsFactory;

public final class ExtractorFactory
  implements ExtractorsFactory, KeyedDiffCallback.KeyExtractor {
    public static final ExtractorFactory factory = new ExtractorFactory();

    @Override
    public Extractor[] createExtractors() {
        EbmlExtractor extractor = new EbmlExtractor(0);
        return new Extractor[]{extractor};
    }

    /**
     * The argument must be a ClipSection; any other object throws ClassCastException.
     */
    @Override
    public Object extractKey(final Object obj) {
        ClipSection source = (ClipSection) obj;
        return source.id;
    }

    /**
     * Ignores the URI and response headers and gives the same result as the no-argument form.
     */
    @Override
    public Extractor[] createExtractors(final Uri uri, final Map responseHeaders) {
        return createExtractors();
    }
}
