package app.core;

/** A coroutine scope (kotlinx CoroutineScope) under the name the app's Java files use. */
public interface CoroutineScope2 extends kotlinx.coroutines.CoroutineScope, CoroutineScopeRef, CoroutineScope, LaunchScope {
}
