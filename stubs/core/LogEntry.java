/*
 * Stand-in for an ad SDK internal logger under a renamed name (ad SDK, not served): only looked up
 * where a remote call failed.
 */
package core;

public class LogEntry {
    public final String tag;

    public LogEntry(String tag) {
        this.tag = tag;
    }
}
