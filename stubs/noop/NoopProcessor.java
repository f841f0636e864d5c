/*
 * Stand-in for an audio library's pass-through sample processor under a renamed name: copies the
 * input samples to the output unchanged.
 */
package noop;

import java.nio.ShortBuffer;

import audio.AudioProcessor;

public class NoopProcessor implements AudioProcessor {
    @Override
    public void process(ShortBuffer in, ShortBuffer out) {
        out.put(in);
    }

    @Override
    public int getOutputSize(int inSize) {
        return inSize;
    }
}
