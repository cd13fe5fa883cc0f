package app.core;

import kotlin.jvm.functions.Function1;

/** The predicate that lets a value pass when it is text that is not blank. */
public final class PassThroughFilter implements Function1 {
    public static final PassThroughFilter INSTANCE = new PassThroughFilter();

    private PassThroughFilter() {
    }

    @Override
    public Object invoke(Object value) {
        return value instanceof CharSequence && !value.toString().trim().isEmpty();
    }
}
