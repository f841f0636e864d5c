/*
 * Stand-in for an audio library's resampling processor under a renamed name: spreads the input
 * samples over the room left in the output, taking the nearest input sample for each slot.
 */
package picker;

import java.nio.ShortBuffer;

import audio.AudioProcessor;

public class FilePicker implements AudioProcessor {
    @Override
    public void process(ShortBuffer in, ShortBuffer out) {
        int inSize = in.remaining();
        int outSize = out.remaining();
        int start = in.position();
        for (int i = 0; i < outSize && inSize > 0; i++) {
            out.put(in.get(start + (int) ((long) i * inSize / outSize)));
        }
        in.position(in.limit());
    }

    @Override
    public int getOutputSize(int inSize) {
        return inSize;
    }
}
