package app.core;

/** Base of the app's lambda classes: Kotlin's Lambda with its arity. */
public abstract class FunctionBase extends kotlin.jvm.internal.Lambda {
    public FunctionBase(int arity) {
        super(arity);
    }
}
