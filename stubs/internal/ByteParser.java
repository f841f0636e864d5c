/*
 * Stand-in for ExoPlayer's ParsableByteArray under a renamed name: reads a section's bytes through
 * the real ParsableByteArray.
 */
package internal;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class ByteParser {
    public final ParsableByteArray real;

    public ByteParser(ParsableByteArray real) {
        this.real = real;
    }

    public int readUnsignedByte() {
        return real.readUnsignedByte();
    }

    public void skipBytes(int bytes) {
        real.skipBytes(bytes);
    }

    public int bytesLeft() {
        return real.bytesLeft();
    }

    /** Refills the reader with the next length bytes and rewinds it. */
    public void readInto(BitReader reader, int length) {
        real.readBytes(reader.real, length);
    }
}
