/*
 * Stand-in for ExoPlayer's MetadataInputBuffer under a renamed name: wraps the real buffer.
 */
package buffers;

public final class MetadataBuffer {
    public final com.google.android.exoplayer2.metadata.MetadataInputBuffer real;

    public MetadataBuffer(com.google.android.exoplayer2.metadata.MetadataInputBuffer real) {
        this.real = real;
    }
}
