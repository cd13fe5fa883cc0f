/*
 * Adapts a Kotlin one-argument function to a Java Predicate by calling it and unboxing its Boolean
 * result. The kind picks the function type it is cast to.
 */
package app.core;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Function1 function;

    public PredicateAdapter(Function1 f, int t) {
        this.kind = t; this.function = f;
    }

    @Override
    public final boolean test(Object p1) {
        // Kinds 0 and 1 cast to the same function type; every other kind treats the function as a
        // SwitchLambda.
        switch (this.kind) {
            case 0: {return ((Boolean) ((PredicateFunction) function).invoke(p1)).booleanValue(); }
            case 1: {return ((Boolean) ((PredicateFunction) function).invoke(p1)).booleanValue(); }
        }
        return (Boolean) ((SwitchLambda) function).invoke(p1);
    }
}
