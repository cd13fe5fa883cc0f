package app.core;

import kotlin.jvm.functions.Function0;

/** A bound reference to ContextMenuState.data(), as Kotlin's function references carry their receiver, owner, name and signature. */
public final class DataFunctionReference implements Function0 {
    public final Object receiver;
    public final String name;
    public final String signature;

    public DataFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        this.receiver = receiver;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public Object invoke() {
        return ((ContextMenuState) receiver).data();
    }
}
