package app.core;

/** A coroutine scope (kotlinx CoroutineScope) under the name the key activation handler uses; every CoroutineScope2 is one. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
