package app.logging;

import logs.Logger;

import logsource.LogSource;

import java.util.Queue;

// Queues an entry per call; the message text itself is not recorded.
public final class MessageQueueLogger implements Logger {
    public LogSource source;
    public String sourceName;
    public Queue<LogEntry> queue;

    /**
     * The source name is copied once here, so getName keeps returning it even if logSource.name
     * changes later.
     */
    public MessageQueueLogger(LogSource logSource, Queue<LogEntry> queue) {
        this.source = logSource;
        this.sourceName = logSource.name;
        this.queue = queue;
    }

    /**
     * Each call adds exactly one entry with the source set and no level; the message argument is
     * not stored.
     */
    @Override
    public final void logInfo(String str) {
        LogEntry logEntry = new LogEntry();
        System.currentTimeMillis();
        logEntry.source = this.source;
        logEntry.level = null;
        Thread.currentThread().getName();
        // The queue is shared with the caller, so entries pile up until its owner drains them.
        this.queue.add(logEntry);
    }

    @Override
    public final void logError(String str) {
        LogEntry logEntry = new LogEntry();
        System.currentTimeMillis();
        logEntry.source = this.source;
        logEntry.level = null;
        Thread.currentThread().getName();
        this.queue.add(logEntry);
    }

    @Override
    public final String getName() {
        return this.sourceName;
    }
}
