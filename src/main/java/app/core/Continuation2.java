package app.core;

/** A coroutine continuation (Kotlin's Continuation) under the name the app's files use. */
public interface Continuation2 extends kotlin.coroutines.Continuation<Object> {
}
