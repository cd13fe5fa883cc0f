package app.core;

import android.os.Handler;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A coroutine dispatcher that posts to a handler's looper (kotlinx's HandlerDispatcher). */
public final class LooperDispatcher extends CoroutineDispatcher {
    public final Handler handler;
    /** Whether work already on the looper's thread runs at once instead of being posted. */
    public final boolean immediate;
    /** The immediate variant (Dispatchers.Main.immediate); this one when it is immediate itself. */
    public final LooperDispatcher main;

    public LooperDispatcher(Handler handler) {
        this.handler = handler;
        this.immediate = false;
        this.main = new LooperDispatcher(handler, true);
    }

    private LooperDispatcher(Handler handler, boolean immediate) {
        this.handler = handler;
        this.immediate = immediate;
        this.main = this;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return !immediate || handler.getLooper() != android.os.Looper.myLooper();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        if (!handler.post(block)) {
            throw new java.util.concurrent.CancellationException("The task was rejected, the handler underlying the dispatcher '" + this + "' was closed");
        }
    }

    @Override
    public String toString() {
        return immediate ? "Dispatchers.Main.immediate" : "Dispatchers.Main";
    }
}
