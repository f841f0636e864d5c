/*
 * Stand-in for ExoPlayer's Player under its obfuscated name, with its nested PositionInfo (f_2)
 * and Commands (b_2) value types.
 */
package playback;

public interface l1_2 extends Player {

    /** Player.PositionInfo. */
    final class f_2 {
        public final com.google.android.exoplayer2.Player.PositionInfo real;

        public f_2(com.google.android.exoplayer2.Player.PositionInfo real) {
            this.real = real;
        }
    }

    /** Player.Commands. */
    final class b_2 {
        public final com.google.android.exoplayer2.Player.Commands real;

        public b_2(com.google.android.exoplayer2.Player.Commands real) {
            this.real = real;
        }
    }
}
