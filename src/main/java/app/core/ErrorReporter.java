package app.core;

import androidx.activity.result.ActivityResultCallback;

/** Activity-result callbacks; kind 21 takes the notification-permission result. */
public final class ErrorReporter implements ActivityResultCallback<Object> {
    public final int kind;

    public ErrorReporter(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 21:
                // Nothing to do: the watch-notification worker checks the permission each time
                // it posts, so a grant or a denial takes effect on its own.
                return;
            default:
                throw new IllegalStateException("Unknown result callback " + kind);
        }
    }

    /** Throws error again, wrapped in an IllegalStateException. */
    public static void rethrow(RendererException error) {
        throw new IllegalStateException(error);
    }

    /** Throws NoSuchElementException (an iterator past its end). */
    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
