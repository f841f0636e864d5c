/*
 * Stand-in for the Transcoder library's TrackType under its obfuscated name: which track a data
 * source feeds, with the ffmpeg stream letter for it.
 */
package jl;

public enum e_2 {
    AUDIO("a"),
    VIDEO("v");

    public final String stream;

    e_2(String stream) {
        this.stream = stream;
    }
}
