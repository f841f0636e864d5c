/*
 * Stand-in for AdColony's log collector under a renamed name (ad SDK, not served): it keeps the
 * session info stamped on each entry and the entries added, in memory; nothing is uploaded.
 */
package ads.runtime;

import java.util.ArrayList;
import java.util.List;

public class LogSink {
    public JsonData sessionInfo = new JsonData();
    public final List<LogEntry> entries = new ArrayList<>();

    public synchronized void add(LogEntry entry) {
        entries.add(entry);
    }
}
