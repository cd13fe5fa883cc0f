package app.core;

import android.view.Window;

/**
 * The result of a disposable effect (DisposableEffectResult): what dispose() undoes. For a window
 * made full-screen by the effect it clears FLAG_FULLSCREEN again; other kinds keep their target.
 */
public final class WindowWrapper implements DisposableEffectResult {
    public final Object target;
    public final Window window;
    public final int kind;

    public WindowWrapper(Object target, Window window) {
        this.target = target;
        this.window = window;
        this.kind = 1;
    }

    public WindowWrapper(Object target, int kind) {
        this.target = target;
        this.window = null;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (window != null) {
            window.clearFlags(1024);
        }
    }
}
