package app.core;

/** Kind 0: hands a new value to the playback thread's copy of a two-thread value. */
public final class ValueUpdateRunnable implements Runnable {
    public final AudioSessionState state;
    public final Object value;
    public final int kind;

    public ValueUpdateRunnable(AudioSessionState state, Object value, int kind) {
        this.state = state;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        state.playbackValue = value;
    }
}
