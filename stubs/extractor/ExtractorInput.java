/*
 * Stand-in for ExoPlayer's ExtractorInput under a renamed name: a real ExtractorInput, with the
 * obfuscated names n (peekFully) and e (readFully that may meet the end of input) handed on to it.
 */
package extractor;

import java.io.IOException;

public interface ExtractorInput extends com.google.android.exoplayer2.extractor.ExtractorInput {

    default void n(byte[] target, int offset, int length) throws IOException {
        peekFully(target, offset, length);
    }

    default boolean e(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException {
        return readFully(target, offset, length, allowEndOfInput);
    }
}
