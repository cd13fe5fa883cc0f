package app.core;

import kotlin.jvm.functions.Function1;

/** Receives a request call's start and its result: onResult is given the result (a {@link ResultKt}). */
public final class RequestCallback {
    public final Object onResult;
    public RequestCall call;

    public RequestCallback(Function1 onResult) {
        this.onResult = onResult;
    }

    /** Remembers the started call. */
    public void onStart(RequestCall call) {
        this.call = call;
    }
}
