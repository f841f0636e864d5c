/*
 * Stand-in for an ad SDK's embedded TrackOutput under its obfuscated name (ad SDK, not served): a
 * sets the track's format; samples receives each sample's time and bytes.
 */
package pd;

import java.util.ArrayList;
import java.util.List;

public class ub2 {
    public c3_2 format;
    public final List<Long> sampleTimes = new ArrayList<>();
    public final List<byte[]> samples = new ArrayList<>();

    public void a(c3_2 format) {
        this.format = format;
    }

    public void sample(long timeUs, byte[] data) {
        sampleTimes.add(timeUs);
        samples.add(data);
    }
}
