package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope that belongs to a composition (rememberCoroutineScope's result). */
public interface ComposeCoroutineScope extends CoroutineScope {
}
