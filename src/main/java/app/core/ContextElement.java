package app.core;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context element whose key is an {@link ElementKey}. */
public interface ContextElement extends CoroutineContext.Element {
    @Override
    ElementKey getKey();
}
