/*
 * Stand-in for ExoPlayer's progressive extractor factory under its obfuscated name: each call
 * makes a BundledExtractorsAdapter over the given ExtractorsFactory.
 */
package jb;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.BundledExtractorsAdapter;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;

public final class d0 implements ProgressiveMediaExtractor.Factory {
    public final ExtractorsFactory extractorsFactory;

    public d0(ExtractorsFactory extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public ProgressiveMediaExtractor createProgressiveMediaExtractor() {
        return new BundledExtractorsAdapter(extractorsFactory);
    }
}
