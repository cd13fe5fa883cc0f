package app.core;

import kotlin.jvm.functions.Function2;

/**
 * The LaunchedEffect body of produceState: runs producer with the produced state as its receiver
 * (the stand-in passes the MutableState itself).
 */
public final class ProduceStateLambda implements Function2 {
    public final Function2 producer;
    public final MutableState state;
    public final int kind;

    public ProduceStateLambda(Function2 producer, MutableState state, Object continuation, int kind) {
        this.producer = producer;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return producer.invoke(state, continuation);
    }
}
