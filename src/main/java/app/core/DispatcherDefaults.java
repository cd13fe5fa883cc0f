/*
 * Supplies a coroutine context that holds no elements.
 */
package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/** The empty coroutine context that a default (unmeasured) layout's scope runs in. */
public final class DispatcherDefaults {
    public static final ScopeContext DEFAULT = new ScopeContext() {
        @Override
        public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
            // With no elements to visit, fold never calls operation and returns initial unchanged.
            return initial;
        }

        @Override
        public <E extends Element> E get(Key<E> key) {
            return null;
        }

        @Override
        public CoroutineContext minusKey(Key<?> key) {
            return this;
        }

        @Override
        public CoroutineContext plus(CoroutineContext context) {
            // Adding to an empty context yields the other context itself, so DEFAULT plus c is c.
            return context;
        }
    };

    private DispatcherDefaults() {
    }
}
