/*
 * Decodes variable-length integers whose first byte's highest set bit gives the total length, from
 * one to eight bytes. state records that the first byte has already been read, so a retry after
 * readFully throws skips reading it again.
 */
package ebml;

import java.io.IOException;

import extractor.ExtractorInput;

public final class VarintReader {
    public final byte[] buffer = new byte[8];
    public final static long[] LENGTH_MASKS = {0x80L, 0x40L, 0x20L, 0x10L, 0x8L, 0x4L, 0x2L, 0x1L};

    public int state;
    public int length;

    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumLength)
            throws IOException {
        long v = -1;
        if (state == 0) {
            if (!input.e(buffer, 0, 1, allowEndOfInput)) {
                return v;
            }
            length = findLengthMask(buffer[0] & 0xFF);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = 1;
        }
        // A length above maximumLength resets state and returns -2 without consuming the remaining
        // bytes.
        if (length > maximumLength) {
            state = 0;
            return -2;
        }
        if (length != 1) {
            input.readFully(buffer, 1, length - 1);
        }
        state = 0;
        return parseValue(buffer, length, removeLengthMask);
    }

    /**
     * Returns the 1-based position of the highest set bit: 0x1A matches 0x10 at index 3 and gives
     * 4, and zero gives -1.
     */
    public static int findLengthMask(int firstByte) {
        for (int i = 0; i < VarintReader.LENGTH_MASKS.length; i++) {
            if ((firstByte & VarintReader.LENGTH_MASKS[i]) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    /**
     * With length 2 and bytes 0x42 0x85, removing the 0x40 marker leaves 0x02, so the result is
     * 0x0285, which is 645.
     */
    public static long parseValue(byte[] buffer, int length, boolean removeLengthMask) {
        long result = buffer[0] & 0xFF;
        if (removeLengthMask) {
            result &= ~VarintReader.LENGTH_MASKS[length - 1];
        }
        for (int i = 1; i < length; i++) {
            result = (result << 8) | (buffer[i] & 0xFF);
        }
        return result;
    }
}
