/*
 * Stand-in for the Transcoder library's AudioResampler under a renamed name: turns interleaved
 * 16-bit samples from one sample rate into another. nearest does it by taking, for each output
 * frame, the input frame at the same moment.
 */
package core;

import java.nio.ShortBuffer;

public interface Resampler {
    void resample(ShortBuffer input, int inputSampleRate, ShortBuffer output, int outputSampleRate, int channelCount);

    static void nearest(ShortBuffer input, int inputSampleRate, ShortBuffer output, int outputSampleRate, int channelCount) {
        int start = input.position();
        int inFrames = input.remaining() / channelCount;
        int outFrames = (int) ((long) inFrames * outputSampleRate / inputSampleRate);
        for (int frame = 0; frame < outFrames; frame++) {
            int source = (int) ((long) frame * inputSampleRate / outputSampleRate);
            for (int channel = 0; channel < channelCount; channel++) {
                output.put(input.get(start + source * channelCount + channel));
            }
        }
        input.position(input.limit());
    }
}
