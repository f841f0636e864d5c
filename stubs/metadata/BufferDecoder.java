/*
 * Stand-in for ExoPlayer's SimpleMetadataDecoder under a renamed name: a real MetadataDecoder that
 * hands the input buffer's data to decode(MetadataBuffer, ByteBuffer). Decode-only buffers give
 * no metadata.
 */
package metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataDecoder;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;

import java.nio.ByteBuffer;

import buffers.MetadataBuffer;

public abstract class BufferDecoder implements MetadataDecoder {

    @Nullable
    @Override
    public final Metadata decode(MetadataInputBuffer inputBuffer) {
        ByteBuffer buffer = inputBuffer.data;
        if (buffer == null || inputBuffer.isDecodeOnly()) {
            return null;
        }
        return decode(new MetadataBuffer(inputBuffer), buffer);
    }

    @Nullable
    public abstract Metadata decode(MetadataBuffer inputBuffer, ByteBuffer buffer);
}
