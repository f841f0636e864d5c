/*
 * Dispatches one log message at a given level for a module. When the dispatcher has a sink and
 * shouldSend passes for this level and the module settings found under requestId as a string key,
 * a LogEntry with the sink's session info and the current time is added to the sink under its
 * lock. The message is then walked in 4000-character chunks, each gated by shouldPrint with the
 * immediate flag or, for level -1, by the static printLevel.
 */
package ads.runtime;

import java.util.Date;

public class LogChunkTask implements Runnable {
    public final LogDispatcher logger;
    public final int requestId;
    public final String message;
    public final int level;
    public final boolean immediate;

    public LogChunkTask(LogDispatcher logger, int requestId, String message, int level, boolean immediate) {
        this.logger = logger;
        this.requestId = requestId;
        this.message = message;
        this.level = level;
        this.immediate = immediate;
    }

    @Override
    public void run() {
        if (this.logger.sink != null) {
            // Only levels 0 to 3 can reach the sink; any other level, including -1, skips this
            // whole block.
            if (this.level == 3 && this.logger.shouldSend(this.logger.moduleSettings.optObject(Integer.toString(requestId)), 3)) {
                LogSink sink = this.logger.sink;
                // Locking the sink keeps the read of sessionInfo and the add together against
                // other tasks sharing the same sink.
                synchronized (sink) {
                    LogEntry entry = new LogEntry();
                    entry.level = 3;
                    entry.sessionInfo = sink.sessionInfo;
                    entry.message = message;
                    // Fills the time only when the new entry has none, so it records when this
                    // task ran.
                    if (entry.timestamp == null) {
                        entry.timestamp = new Date(System.currentTimeMillis());
                    }
                    sink.add(entry);
                }
            } else if (this.level == 2 && this.logger.shouldSend(this.logger.moduleSettings.optObject(Integer.toString(requestId)), 2)) {
                LogSink sink = this.logger.sink;
                synchronized (sink) {
                    LogEntry entry = new LogEntry();
                    entry.level = 2;
                    entry.sessionInfo = sink.sessionInfo;
                    entry.message = message;
                    if (entry.timestamp == null) {
                        entry.timestamp = new Date(System.currentTimeMillis());
                    }
                    sink.add(entry);
                }
            } else if (this.level == 1 && this.logger.shouldSend(this.logger.moduleSettings.optObject(Integer.toString(requestId)), 1)) {
                LogSink sink = this.logger.sink;
                synchronized (sink) {
                    LogEntry entry = new LogEntry();
                    entry.level = 1;
                    entry.sessionInfo = sink.sessionInfo;
                    entry.message = message;
                    if (entry.timestamp == null) {
                        entry.timestamp = new Date(System.currentTimeMillis());
                    }
                    sink.add(entry);
                }
            } else if (this.level == 0 && this.logger.shouldSend(this.logger.moduleSettings.optObject(Integer.toString(requestId)), 0)) {
                LogSink sink = this.logger.sink;
                synchronized (sink) {
                    LogEntry entry = new LogEntry();
                    entry.level = 0;
                    entry.sessionInfo = sink.sessionInfo;
                    entry.message = message;
                    if (entry.timestamp == null) {
                        entry.timestamp = new Date(System.currentTimeMillis());
                    }
                    sink.add(entry);
                }
            }
        }
        // Walks the message in chunks of 4000 characters
        for (int i = 0, maxChunkAmount = message.length() / 4000; i <= maxChunkAmount; ++i) {
            // Example: length 9000 gives maxChunkAmount 2 and ranges 0-4000, 4000-8000 and
            // 8000-9000; length 8000 also makes three passes, the last an empty range, and an
            // empty message makes one empty pass.
            int start = i * 4000;
            int end = Math.min((i + 1) * 4000, message.length());
            // Level -1 ignores the module settings and the immediate flag and depends only on the
            // static printLevel being at least -1.
            if (this.level == 3 && this.logger.shouldPrint(this.logger.moduleSettings.optObject(Integer.toString(requestId)), 3, immediate)
                    || this.level == 2 && this.logger.shouldPrint(this.logger.moduleSettings.optObject(Integer.toString(requestId)), 2, immediate)
                    || this.level == 1 && this.logger.shouldPrint(this.logger.moduleSettings.optObject(Integer.toString(requestId)), 1, immediate)
                    || this.level == 0 && this.logger.shouldPrint(this.logger.moduleSettings.optObject(Integer.toString(requestId)), 0, immediate)
                    || this.level == -1 && LogDispatcher.printLevel >= -1)
                message.substring(start, end);
        }
    }
}
