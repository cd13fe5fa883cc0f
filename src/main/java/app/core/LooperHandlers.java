package app.core;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/** Handler helpers. */
public final class LooperHandlers {
    private LooperHandlers() {
    }

    /** An asynchronous handler on the looper (its messages are not held back by sync barriers). */
    public static Handler createAsync(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            return Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, true);
        } catch (ReflectiveOperationException e) {
            return new Handler(looper);
        }
    }
}
