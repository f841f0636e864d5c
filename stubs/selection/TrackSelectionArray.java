/*
 * Stand-in for ExoPlayer's TrackSelectionArray under a renamed name: wraps the real value.
 */
package selection;

public final class TrackSelectionArray {
    public final com.google.android.exoplayer2.trackselection.TrackSelectionArray real;

    public TrackSelectionArray(com.google.android.exoplayer2.trackselection.TrackSelectionArray real) {
        this.real = real;
    }
}
