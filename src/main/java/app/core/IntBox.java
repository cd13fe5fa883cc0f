package app.core;

/** A disposable effect's result whose dispose does nothing (an empty onDispose block). */
public final class IntBox implements DisposeCallback {
    public final int kind;

    public IntBox(int kind) {
        this.kind = kind;
    }

    @Override
    public void dispose() {
    }
}
