/*
 * Stand-in for an ad SDK internal logging entry point under a renamed name (ad SDK, not served):
 * DEFAULT is the shared logger.
 */
package logging;

import core.LogEntry;

public final class Log {
    public static final LogEntry DEFAULT = new LogEntry("Ads");

    private Log() {
    }
}
