/*
 * Grows a list of longs by doubling, or, depending on the constructor, holds a byte buffer for
 * decoding variable-length integers whose leading zero bits give their length. The values field
 * changes type with the constructor: add and get need the long[] form, and readVarint needs the
 * ParsableBuffer form.
 */
package ebml;

import util.ParsableBuffer;

import java.io.IOException;
import java.util.Arrays;

import extractor.ExtractorInput;

public class LongList {
    public int size;
    public Object values;

    /**
     * Only an argument of exactly 1 selects the 32-slot long array; every other value, including 0
     * or 32, selects an eight-byte ParsableBuffer.
     */
    public LongList(int initialCapacity) {
        if (initialCapacity != 1) {
            this.values = new ParsableBuffer(8);
        } else {
            this.values = new long[32];
        }
    }

    public void add(long value) {
        int currentSize = this.size;
        long[] values = (long[]) this.values;
        // When the array is full its capacity doubles, for example from 32 to 64, and the value is
        // then written at the old size.
        if (currentSize == values.length) {
            this.values = Arrays.copyOf(values, currentSize + currentSize);
        }
        long[] newValues = (long[]) this.values;
        int currentSizeAfterCopy = this.size;
        this.size = currentSizeAfterCopy + 1;
        newValues[currentSizeAfterCopy] = value;
    }

    public long get(final int index) {
        if (index >= 0 && index < this.size) {
            long[] values = (long[]) this.values;
            return values[index];
        } else {
            throw new IndexOutOfBoundsException(androidx.appcompat.widget.a_2.b(46, "Invalid index ", index,
                    ", size is ", this.size));
        }
    }

    public long readVarint(ExtractorInput input) throws IOException {
        ParsableBuffer parsableBuffer = (ParsableBuffer) values;
        int len = 0;
        input.n(parsableBuffer.data, 0, 1);
        long firstByte = ((ParsableBuffer) this.values).data[0] & 0xFF;
        // A zero first byte has no length marker, so it is reported as Long.MIN_VALUE and nothing
        // more is read.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // Counts the leading zero bits to get the number of extra bytes. For 0x40 that is one;
        // clearing the marker leaves 0, so 0x40 0x05 decodes to 5.
        int mask = 0x80;
        int lenBytes = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            lenBytes++;
        }
        firstByte &= ~mask;
        input.n(((ParsableBuffer) this.values).data, 1, lenBytes);
        while (len < lenBytes) {
            byte[] data = ((ParsableBuffer) values).data;
            len++;
            firstByte = (firstByte << 8) + (data[len] & 255);
        }
        // size is reused here as a running count of bytes consumed, adding one plus lenBytes on
        // each call.
        size = lenBytes + 1 + size;
        return firstByte;
    }

    public LongList(int size, String values) {
        this.size = size;
        this.values = values;
    }
}
