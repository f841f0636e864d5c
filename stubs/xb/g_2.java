/*
 * Stand-in for ExoPlayer's TrackSelectionArray under its obfuscated name: wraps the real value.
 */
package xb;

public final class g_2 {
    public final com.google.android.exoplayer2.trackselection.TrackSelectionArray real;

    public g_2(com.google.android.exoplayer2.trackselection.TrackSelectionArray real) {
        this.real = real;
    }
}
