/*
 * Stand-in for ExoPlayer's ParsableByteArray under a renamed name: the bytes, the read position and
 * the limit, read through the real ParsableByteArray.
 */
package util;

import com.google.android.exoplayer2.util.ParsableByteArray;

public final class ByteReader {
    public final byte[] data;
    public int position;
    public final int limit;
    private final ParsableByteArray real;

    public ByteReader(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        this.real = new ParsableByteArray(data, limit);
    }

    /** Reads up to the next zero byte (or the limit) as a UTF-8 string; null at the limit. */
    public String readTerminatedString() {
        real.setPosition(position);
        String value = real.readNullTerminatedString();
        position = real.getPosition();
        return value;
    }

    /** Reads the next eight bytes as a big-endian long. */
    public long readLong() {
        real.setPosition(position);
        long value = real.readLong();
        position = real.getPosition();
        return value;
    }
}
