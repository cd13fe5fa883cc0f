/*
 * Immutable options that name a library and an integer log source, usually created through the
 * builder from forLibrary.
 */
package app.core;

public final class LoggingOptions {
    public final String libraryName;
    public final int logSource;

    public LoggingOptions(String libraryName, int logSource) {
        this.libraryName = libraryName;
        this.logSource = logSource;
    }

    /**
     * Returns a builder with the name set, log source 1, and the two lowest init bits (mask 3)
     * marked.
     */
    public static LoggingOptionsBuilder forLibrary(String str) {
        LoggingOptionsBuilder loggingOptionsBuilder = new LoggingOptionsBuilder();
        loggingOptionsBuilder.libraryName = str;
        loggingOptionsBuilder.initBits = (byte) (loggingOptionsBuilder.initBits | 3);
        loggingOptionsBuilder.logSource = 1;
        return loggingOptionsBuilder;
    }

    /**
     * Two options are equal when their names match by equals and their log sources are the same.
     * libraryName must not be null, or equals and hashCode throw NullPointerException.
     */
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof LoggingOptions)) {
                return false;
            }
            LoggingOptions loggingOptions = (LoggingOptions) obj;
            if (!this.libraryName.equals(loggingOptions.libraryName) || this.logSource != loggingOptions.logSource) {
                return false;
            }
        }
        return true;
    }

    /**
     * Mixes the name hash, the constant 1231 (the hash of Boolean.TRUE, matching the
     * enableFirelog=true shown by toString) and logSource, using the multiplier 1000003.
     */
    public final int hashCode() {
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ 1231) * 1000003 ^ this.logSource;
    }

    public final String toString() {
        return Checks.finishInt(new StringBuilder("MLKitLoggingOptions{libraryName=").append(this.libraryName).append(", enableFirelog=true, firelogEventType="), this.logSource, "}");
    }
}
