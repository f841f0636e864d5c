/* Stand-in for the code-scanner library's decoder holder (not served): holds the decoder and its callback. */
package scanner;

import com.budiyev.android.codescanner.DecodeCallback;

public class DecoderHolder {
    public final Decoder decoder = new Decoder();

    public static class Decoder {
        public volatile DecodeCallback callback;
    }
}
