package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;

/** {@link CompletionHandler} under the name DispatchTask uses. */
public class CompletionCallback extends CompletionHandler {
    public CompletionCallback(AtomicBoolean completed, Function1 onComplete, int kind) {
        super(completed, onComplete, kind);
    }

    /** As a plain completion callback: completes once, with success. */
    public Object invoke() {
        return ((Function1) this).invoke(ResultSuccess.of(kotlin.Unit.INSTANCE));
    }
}
