package app.core;

import kotlinx.coroutines.CoroutineScope;

/** A coroutine scope under the name some files use. */
public interface TaskScope extends CoroutineScope {
}
