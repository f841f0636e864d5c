/*
 * Stand-in for the Transcoder library's DataSource under a renamed name: a media file read from
 * startUs to endUs (endUs below zero means to its end).
 */
package app.source;

public class InputSource {
    public final String path;
    public final long startUs;
    public final long endUs;

    public InputSource(String path, long startUs, long endUs) {
        this.path = path;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
