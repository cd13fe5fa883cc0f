package app.core;

/** A coroutine scope (kotlinx CoroutineScope) under another name the app's files use; every CoroutineScope2 is one. */
public interface CoroutineScopeRef extends kotlinx.coroutines.CoroutineScope {
}
