package app.core;

/** Runs on the view's thread after the embed page's renderer died: kind 4 moves the page's generation on, which makes the player a new WebView. */
public final class ReloadRunnable implements Runnable {
    public final MutableState state;
    public final int kind;

    public ReloadRunnable(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 4) {
            state.setValue((Integer) state.getValue() + 1);
        }
    }
}
