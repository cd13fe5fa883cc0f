package app.core;

import android.os.Handler;
import android.os.Looper;

/** A handler of a given looper. */
public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    /** As a handler wrapper: the handler itself. */
    public final Handler handler = this;
}
