package app.core;

/** A coroutine scope (kotlinx CoroutineScope) under the name BackgroundTaskLambda kind 0 uses; every CoroutineScope2 is one. */
public interface LaunchScope extends kotlinx.coroutines.CoroutineScope {
}
