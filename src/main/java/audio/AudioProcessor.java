/*
 * Defines a contract that turns one ShortBuffer of samples into another and reports the output
 * length for a given input length, with three shared implementations exposed as constants.
 */
package audio;

import java.nio.ShortBuffer;

import noop.NoopProcessor;
import picker.FilePicker;
import stretch.TimeStretcher;

public interface AudioProcessor {
    public static final AudioProcessor NOOP = new NoopProcessor();
    public static final AudioProcessor RESAMPLER = new FilePicker();
    public static final AudioProcessor TIME_STRETCHER = new TimeStretcher();

    void process(ShortBuffer in, ShortBuffer out);
    int getOutputSize(int inSize);
}
