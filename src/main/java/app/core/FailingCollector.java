/*
 * LoggingBase subclass whose transform never returns a value: every call throws
 * ClassCastException.
 */
package app.core;

public final class FailingCollector extends LoggingBase {
    @Override
    public final Object transform(Object o) {
        throw new ClassCastException();
    }

    public FailingCollector(int i) {
        super(i);
    }
}
