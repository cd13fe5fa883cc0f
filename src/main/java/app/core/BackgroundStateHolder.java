package app.core;

import kotlin.jvm.functions.Function1;

/**
 * A state kept on a background thread and mirrored to a foreground thread (media3's
 * BackgroundThreadStateHandler): state is the background copy, foregroundState the copy the
 * foreground thread reads, handlerWrapper the foreground thread's {@link LooperHandler}.
 */
public final class BackgroundStateHolder {
    public Object state;
    public Object foregroundState;
    public final Object handlerWrapper;
    public final Function1 onStateChanged;

    public BackgroundStateHolder(Object initialState, LooperHandler foregroundHandler, Function1 onStateChanged) {
        this.state = initialState;
        this.foregroundState = initialState;
        this.handlerWrapper = foregroundHandler;
        this.onStateChanged = onStateChanged;
    }

    /** On the foreground thread: takes newState and tells the listener when it differs. */
    public void updateInForeground(Object newState) {
        Object old = foregroundState;
        foregroundState = newState;
        if (!ObjectUtils.equalsNullable(old, newState) && onStateChanged != null) {
            onStateChanged.invoke(newState);
        }
    }
}
