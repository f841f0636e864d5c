/*
 * Stand-in for Google Analytics for Firebase's measurement host (analytics SDK, not served):
 * whether logging is on, its logger and its recorder.
 */
package measurement;

public interface MeasurementHost {
    boolean isLoggingEnabled();

    Logger getLogger();

    Recorder getRecorder();

    /** Logs under its tag; errorLog takes error lines. */
    class Logger {
        public final LogChannel errorLog = new LogChannel();

        public String getTag() {
            return "FA";
        }
    }

    /** One log level. */
    class LogChannel {
        public void log(String message) {
            android.util.Log.e("FA", message);
        }

        public void logWithValue(String message, Object value) {
            android.util.Log.e("FA", message + ": " + value);
        }
    }

    /** Records what is sent; commit ends a batch. */
    interface Recorder {
        void commit();
    }
}
