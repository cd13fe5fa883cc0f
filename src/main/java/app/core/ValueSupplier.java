package app.core;

import kotlin.jvm.functions.Function0;

/** A function that gives a value it was made with. */
public final class ValueSupplier implements Function0 {
    public final Object value;
    public final int kind;

    public ValueSupplier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return value;
    }
}
