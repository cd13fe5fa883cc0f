package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** A chip's click (kind 1): gives the chip's category id to the selection callback. */
public final class CallbackLambda implements Function0 {
    public final Function1 callback;
    public final Category category;
    public final int kind;

    public CallbackLambda(Function1 callback, Category category, int kind) {
        this.callback = callback;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        callback.invoke(category.id);
        return Unit.INSTANCE;
    }
}
