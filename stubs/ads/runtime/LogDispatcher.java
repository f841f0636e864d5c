/*
 * Stand-in for AdColony's log dispatcher under a renamed name (ad SDK, not served). moduleSettings
 * holds per-module settings keyed by module id; a module's "send_level" and "print_level" (or the
 * static defaults) are the highest levels that go to the sink or the console. Private lines are
 * printed only when "log_private" is set.
 */
package ads.runtime;

public class LogDispatcher {
    public static int printLevel = 3;
    public static int sendLevel = 1;

    public LogSink sink;
    public JsonData moduleSettings = new JsonData();

    public boolean shouldSend(JsonData settings, int level) {
        return level <= settings.optInt("send_level", sendLevel);
    }

    public boolean shouldPrint(JsonData settings, int level, boolean immediate) {
        boolean logPrivate;
        synchronized (settings.a) {
            logPrivate = settings.a.optBoolean("log_private");
        }
        return (!immediate || logPrivate) && level <= settings.optInt("print_level", printLevel);
    }
}
