package app.core;

import android.view.KeyEvent;

/**
 * A download-source callback's captured values: the context, the download request, the shared
 * completion flag and the completion function (as HlsPlaylists and DispatchTask read them; the
 * flag and function are read as completed/once and onResult/onComplete).
 */
public final class Callback implements kotlin.jvm.functions.Function1 {
    public final Object context;
    public final Object request;
    public final Object completed;
    public final Object once;
    public final Object done;
    public final Object onResult;
    public final Object onComplete;

    /** 0, or 10: a focused element's key-down handler (ContentLambdaInvoker variant 6). */
    public final int kind;

    public Callback(Object context, Object request, Object completed, Object onResult) {
        this(context, request, completed, onResult, 0);
    }

    /**
     * Kind 10 holds the element's scope, its focused state (request), its interactions (completed)
     * and the press in progress (onResult, an ObjectUtils2).
     */
    public Callback(Object context, Object request, Object completed, Object onResult, int kind) {
        this.kind = kind;
        this.context = context;
        this.request = request;
        this.completed = completed;
        this.once = completed;
        this.done = completed;
        this.onResult = onResult;
        this.onComplete = onResult;
    }

    /** As a plain one-argument callback: hands value to onResult (a Function1). */
    public Object invoke(Object value) {
        if (kind == 10) {
            // Enter or the D-pad centre pressed on the focused element starts a press.
            KeyEvent key = (KeyEvent) value;
            ObjectUtils2 press = (ObjectUtils2) onResult;
            if (key.getAction() == KeyEvent.ACTION_DOWN && isSelectKey(key)
                    && Boolean.TRUE.equals(((MutableState) request).getValue()) && press.element == null) {
                press.element = key;
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
        return ((kotlin.jvm.functions.Function1) onResult).invoke(value);
    }

    /** Whether key is one that selects (Enter, the D-pad centre or the keypad's Enter). */
    static boolean isSelectKey(KeyEvent key) {
        int code = key.getKeyCode();
        return code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_DPAD_CENTER
                || code == KeyEvent.KEYCODE_NUMPAD_ENTER;
    }
}
