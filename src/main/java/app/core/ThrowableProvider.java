/*
 * Abstract source that subclasses implement to supply a Throwable on request.
 */
package app.core;

public abstract class ThrowableProvider {
   public abstract Throwable getThrowable();
}
