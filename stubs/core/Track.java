/*
 * Stand-in for ExoPlayer's TrackOutput under a renamed name: where an extractor writes one track's
 * samples; none of its members are called here.
 */
package core;

public interface Track {
}
