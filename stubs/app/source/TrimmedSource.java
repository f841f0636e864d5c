/*
 * Stand-in for the Transcoder library's TrimDataSource under a renamed name: the given source cut
 * to startUs..endUs (microseconds, relative to the source's own start).
 */
package app.source;

public class TrimmedSource extends InputSource {
    public final InputSource source;

    public TrimmedSource(InputSource source, long startUs, long endUs) {
        super(source.path, source.startUs + startUs, source.startUs + endUs);
        this.source = source;
    }
}
