package app.core;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kotlin's function-reference base (FunctionReferenceImpl) under the name the handler classes extend. */
public abstract class BaseFunctionAdapter extends FunctionReferenceImpl {

    public BaseFunctionAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    public BaseFunctionAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
