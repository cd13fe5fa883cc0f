package app.core;

/** Posted to the foreground thread: hands a new state to its {@link BackgroundStateHolder} (kind 1). */
public final class StateNotifier implements Runnable {
    public final BackgroundStateHolder holder;
    public final Object state;
    public final int kind;

    public StateNotifier(BackgroundStateHolder holder, Object state, int kind) {
        this.holder = holder;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        holder.updateInForeground(state);
    }
}
