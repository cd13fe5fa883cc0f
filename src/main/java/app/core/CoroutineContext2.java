package app.core;

/** A coroutine context (Kotlin's CoroutineContext) under the name the fling code uses. */
public interface CoroutineContext2 extends kotlin.coroutines.CoroutineContext {
}
