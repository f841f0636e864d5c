/*
 * Stand-in, under a renamed name, for a library's silent audio source: length samples of silence.
 */
package core;

public class SilenceSource {
    public final int length;

    public SilenceSource(int length) {
        this.length = length;
    }
}
