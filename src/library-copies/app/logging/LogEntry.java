package app.logging;

import logs.LogLevel;

import logsource.LogSource;

/**
 * Plain holder; both fields stay null until a logger assigns them.
 */
public final class LogEntry implements LogRecord {
    public LogLevel level;

    public LogSource source;
}
