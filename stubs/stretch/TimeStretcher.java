/*
 * Stand-in for an audio library's time-stretching processor under a renamed name: fits the input
 * to the room left in the output, cutting its end when too long and padding silence when too
 * short.
 */
package stretch;

import java.nio.ShortBuffer;

import audio.AudioProcessor;

public class TimeStretcher implements AudioProcessor {
    @Override
    public void process(ShortBuffer in, ShortBuffer out) {
        int room = out.remaining();
        int count = Math.min(room, in.remaining());
        for (int i = 0; i < count; i++) {
            out.put(in.get());
        }
        for (int i = count; i < room; i++) {
            out.put((short) 0);
        }
        in.position(in.limit());
    }

    @Override
    public int getOutputSize(int inSize) {
        return inSize;
    }
}
