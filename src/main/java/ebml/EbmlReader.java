/*
 * Keeps the state for reading nested EBML elements: a stack of element headers, a varint reader,
 * and a scratch buffer for fixed-width integers.
 */
package ebml;

import java.io.IOException;
import java.util.ArrayDeque;

import extractor.ExtractorInput;

public final class EbmlReader implements ElementReader {
  public final byte[] scratch = new byte[8];

  public final ArrayDeque<ElementHeader> elementStack = new ArrayDeque<>();
  public final VarintReader varintReader = new VarintReader();
  public int elementDepth;
  public ElementHandler currentElement;
  public int elementState;
  public long elementOffset;

      /**
       * Reads byteCount bytes as a big-endian value, so 0x01 0x02 gives 258. byteCount can be at
       * most 8 because scratch holds eight bytes, and a full eight bytes can yield a negative
       * long.
       */
      public final long readBytesAsLong(ExtractorInput input, int byteCount) throws IOException {
         input.readFully(this.scratch, 0, byteCount);
         long value = 0L;

         for(int i = 0; i < byteCount; ++i) {
            value = value << 8 | (long)(this.scratch[i] & 255);
         }

         return value;
      }

public static final class ElementHeader {
    public final int elementId;
    public final long elementSize;

    public ElementHeader(int elementId, long elementSize) {
       this.elementId = elementId;
       this.elementSize = elementSize;
    }
 }
}
