package org.slf4j.event;

import logs.Logger;

import logsource.SubstituteLogger;

import java.util.Queue;

// Queues an entry per call; the message text itself is not recorded.
public final class EventRecodingLogger implements Logger {
    public SubstituteLogger source;
    public String sourceName;
    /**
     * The queue is the caller's own object; whether concurrent logging is safe depends on the
     * Queue implementation passed in.
     */
    public Queue<SubstituteLoggingEvent> eventQueue;

    /**
     * The source name is copied once here, so getName keeps returning it even if logger.name
     * changes later.
     */
    public EventRecodingLogger(SubstituteLogger logger, Queue<SubstituteLoggingEvent> eventQueue) {
        // logger must be non-null, or reading logger.name throws.
        this.source = logger;
        this.sourceName = logger.name;
        this.eventQueue = eventQueue;
    }

    /**
     * Each call adds exactly one entry with the source set and no level; the message argument is
     * not stored.
     */
    @Override
    public final void logInfo(String str) {
        SubstituteLoggingEvent loggingEvent = new SubstituteLoggingEvent();
        System.currentTimeMillis();
        loggingEvent.source = this.source;
        loggingEvent.level = null;
        Thread.currentThread().getName();
        // The eventQueue is shared with the caller, so entries pile up until its owner drains them.
        this.eventQueue.add(loggingEvent);
    }

    @Override
    public final void logError(String str) {
        SubstituteLoggingEvent loggingEvent = new SubstituteLoggingEvent();
        System.currentTimeMillis();
        loggingEvent.source = this.source;
        loggingEvent.level = null;
        Thread.currentThread().getName();
        // Built exactly as in logInfo, so queued info and error entries cannot be told apart.
        this.eventQueue.add(loggingEvent);
    }

    @Override
    public final String getName() {
        return this.sourceName;
    }
}
