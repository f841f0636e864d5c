/*
 * Stand-in for the Transcoder library's DownsampleAudioResampler under a renamed name: lowers the
 * sample rate by dropping samples.
 */
package downsampling;

import java.nio.ShortBuffer;

import core.Resampler;

public class DownsamplingResampler implements Resampler {
    @Override
    public void resample(ShortBuffer input, int inputSampleRate, ShortBuffer output, int outputSampleRate, int channelCount) {
        if (inputSampleRate < outputSampleRate) {
            throw new IllegalArgumentException("Illegal use of DownsampleAudioResampler");
        }
        Resampler.nearest(input, inputSampleRate, output, outputSampleRate, channelCount);
    }
}
