package app.core;

/** The coroutine context of a scope holder (a kotlin CoroutineContext). */
public interface ScopeContext extends kotlin.coroutines.CoroutineContext {
}
