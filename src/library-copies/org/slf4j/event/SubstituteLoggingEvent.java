/*
 * Mutable event record holding a log level and a substitute logger as its source.
 */
package org.slf4j.event;

import logs.LogLevel;

import logsource.SubstituteLogger;

public final class SubstituteLoggingEvent implements LoggingEvent {
    public LogLevel level;

    public SubstituteLogger source;
}
