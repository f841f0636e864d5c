/*
 * Stand-in for AdColony's log record under a renamed name (ad SDK, not served): level, message,
 * session info and time of one log line, and the timestamp format the SDK writes times in.
 */
package ads.runtime;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogEntry {
    public static final SimpleDateFormat TIMESTAMP_FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);

    public int level;
    public JsonData sessionInfo;
    public String message;
    public Date timestamp;

    @Override
    public String toString() {
        return (timestamp != null ? TIMESTAMP_FORMAT.format(timestamp) : "") + " " + level + " " + message;
    }
}
