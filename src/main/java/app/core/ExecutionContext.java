package app.core;

import kotlin.coroutines.CoroutineContext;

/** A coroutine context under the name the app's files use. */
public interface ExecutionContext extends CoroutineContext {
}
