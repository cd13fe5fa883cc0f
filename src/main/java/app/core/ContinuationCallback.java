package app.core;

/** Kotlin's Continuation under another name the decompiled coroutine frames use. */
public interface ContinuationCallback extends TaskContinuation {
}
