/*
 * Decodes an event message: two terminated strings, a duration, an id, then the remaining bytes as
 * payload, all wrapped in one Metadata entry.
 */
package app.media;

import buffers.MetadataBuffer;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Objects;

import metadata.BufferDecoder;

import util.ByteReader;

public final class EventMessageDecoder extends BufferDecoder {
  @Override
  public Metadata decode(MetadataBuffer inputBuffer, ByteBuffer byteBuffer) {
    // Reads the backing array from index 0 up to the buffer's limit.
    ByteReader reader = new ByteReader(byteBuffer.array(), byteBuffer.limit());
    String schemeIdUri = reader.readTerminatedString();
    // A null string stops decoding with NullPointerException.
    Objects.requireNonNull(schemeIdUri);
    String value = reader.readTerminatedString();
    Objects.requireNonNull(value);
    long durationMs = reader.readLong();
    long id = reader.readLong();
    // Whatever follows the header is the message payload.
    byte[] messageData = Arrays.copyOfRange(reader.data, reader.position, reader.limit);
    return new Metadata(new EventMessage(schemeIdUri, value, durationMs, id, messageData));
  }
}
