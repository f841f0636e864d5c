/*
 * Stand-in for ExoPlayer's Player position types under a renamed name: Range wraps the real
 * Player.PositionInfo that a position discontinuity reports.
 */
package playback;

public final class ChunkInfo {

    /** Player.PositionInfo. */
    public static final class Range {
        public final com.google.android.exoplayer2.Player.PositionInfo real;

        public Range(com.google.android.exoplayer2.Player.PositionInfo real) {
            this.real = real;
        }
    }

    private ChunkInfo() {
    }
}
