package app.core;

import kotlinx.coroutines.CoroutineDispatcher;

/** The base class of the app's coroutine dispatchers (a kotlinx CoroutineDispatcher). */
public abstract class DispatcherBase extends CoroutineDispatcher {
}
