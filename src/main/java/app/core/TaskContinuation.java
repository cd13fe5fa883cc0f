package app.core;

import kotlin.coroutines.Continuation;

/** Kotlin's Continuation under the name the decompiled coroutine frames use. */
public interface TaskContinuation extends Continuation<Object> {
}
