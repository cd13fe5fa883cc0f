package app.core;

import kotlin.jvm.functions.Function1;

/** Functions that capture a scope, by kind; kind 20 makes the multi-process coordinator of a store file. */
public final class ScopedLambda implements Function1 {
    public final Object scope;
    public final int kind;

    public ScopedLambda(Object scope, int kind) {
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 20:
                throw new UnsupportedOperationException("Multi-process store coordination needs the datastore_shared_counter library");
            default:
                throw new IllegalStateException("Unknown scoped function " + kind);
        }
    }
}
