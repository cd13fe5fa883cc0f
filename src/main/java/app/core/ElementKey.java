package app.core;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context key of an app.core context element. */
public interface ElementKey extends CoroutineContext.Key<ContextElement> {
}
