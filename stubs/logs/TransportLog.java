/*
 * Stand-in for datatransport's logging helper under a renamed name: hands on to android.util.Log
 * under the TRuntime. tag prefix.
 */
package logs;

import android.util.Log;

public final class TransportLog {
    public static void debug(String tag, String format, Object arg) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, Log.DEBUG)) {
            Log.d(fullTag, String.format(format, arg));
        }
    }

    public static void trace(String tag) {
        Log.isLoggable("TRuntime.".concat(tag), Log.VERBOSE);
    }
}
