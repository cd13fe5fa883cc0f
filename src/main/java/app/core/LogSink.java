/*
 * Receives one log record: a message, a level, an optional throwable, a byte array and headers.
 */
package app.core;

import java.util.Map;

public interface LogSink {
    void log(String message, int level, Throwable throwable, byte[] callback, Map headers);
}
