/*
 * Stand-in for ExoPlayer's Player under a renamed name: a real Player whose EventListener carries
 * the obfuscated callbacks (d0, K error; n play-when-ready and state; w playback parameters) that
 * the decompiled listener-set events call.
 */
package playback;

public interface Player extends com.google.android.exoplayer2.Player {

    interface EventListener extends com.google.android.exoplayer2.Player.EventListener {
        default void d0(x0_2 error) {
        }

        default void K(x0_2 error) {
        }

        default void n(boolean playWhenReady, int playbackState) {
        }

        default void w(h1_2 playbackParameters) {
        }
    }
}
