/*
 * Stand-in for ExoPlayer's MatroskaExtractor under a renamed name: hands every call on to the real
 * extractor made with the same flags.
 */
package ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;

import java.io.IOException;

import extractor.Extractor;

public final class EbmlExtractor implements Extractor {
    public final MatroskaExtractor real;

    public EbmlExtractor(int flags) {
        this.real = new MatroskaExtractor(flags);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        return real.sniff(input);
    }

    @Override
    public void init(ExtractorOutput output) {
        real.init(output);
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return real.read(input, seekPosition);
    }

    @Override
    public void seek(long position, long timeUs) {
        real.seek(position, timeUs);
    }

    @Override
    public void release() {
        real.release();
    }
}
