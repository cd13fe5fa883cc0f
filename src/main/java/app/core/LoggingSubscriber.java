/*
 * LoggingBase subclass that only forwards its LoggingSource to the base constructor.
 */
package app.core;

public final class LoggingSubscriber extends LoggingBase {
    public LoggingSubscriber(LoggingSource source) {
        super(source);
    }
}
