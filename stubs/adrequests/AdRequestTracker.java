/*
 * Stand-in for an ad SDK's request tracker (ad SDK, not served): the latency logger it reports to.
 */
package adrequests;

public class AdRequestTracker {
    public final LatencyLogger latencyLogger = new LatencyLogger();

    /** Keeps the last reported request outcome in memory; nothing is sent anywhere. */
    public static class LatencyLogger {
        public int lastRequestType;
        public long lastLatencyMillis;
        public String lastError;

        public void logSuccess(int requestType, long latencyMillis) {
            lastRequestType = requestType;
            lastLatencyMillis = latencyMillis;
            lastError = null;
        }

        public void logFailure(int requestType, long latencyMillis, String first, String second, String third, String error) {
            lastRequestType = requestType;
            lastLatencyMillis = latencyMillis;
            lastError = error;
        }
    }
}
