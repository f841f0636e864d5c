/*
 * Stand-in for the Transcoder library's UpsampleAudioResampler under a renamed name: raises the
 * sample rate by repeating samples.
 */
package upsampling;

import java.nio.ShortBuffer;

import core.Resampler;

public class UpsamplingResampler implements Resampler {
    @Override
    public void resample(ShortBuffer input, int inputSampleRate, ShortBuffer output, int outputSampleRate, int channelCount) {
        if (inputSampleRate > outputSampleRate) {
            throw new IllegalArgumentException("Illegal use of UpsampleAudioResampler");
        }
        Resampler.nearest(input, inputSampleRate, output, outputSampleRate, channelCount);
    }
}
