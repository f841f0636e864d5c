/*
 * Stand-in for ExoPlayer's ParsableBitArray under a renamed name: reads bit fields through the real
 * ParsableBitArray.
 */
package internal;

import com.google.android.exoplayer2.util.ParsableBitArray;

public final class BitReader {
    public final ParsableBitArray real;

    public BitReader(byte[] data, int limit) {
        this.real = new ParsableBitArray(data, limit);
    }

    public int readBits(int numBits) {
        return real.readBits(numBits);
    }

    public void skipBits(int numBits) {
        real.skipBits(numBits);
    }
}
