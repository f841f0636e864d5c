/*
 * Stand-in for an ad SDK's embedded ExtractorOutput under its obfuscated name (ad SDK, not served):
 * m gives the track for an id, making it on first use.
 */
package pd;

import java.util.HashMap;
import java.util.Map;

public class fb2 {
    public final Map<Integer, ub2> tracks = new HashMap<>();

    public ub2 m(int id, int type) {
        ub2 track = tracks.get(id);
        if (track == null) {
            track = new ub2();
            tracks.put(id, track);
        }
        return track;
    }
}
