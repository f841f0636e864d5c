/*
 * Stand-in for ExoPlayer's TsExtractor under a renamed name: the section readers registered per
 * PID and the count of program tables still to be read.
 */
package internal;

import android.util.SparseArray;

public class StreamExtractor {
    public final SparseArray<SectionReader> readers = new SparseArray<>();
    public int pendingCount;
}
