package app.core;

import android.os.Looper;

/** A player-like component: the looper its application thread runs on. */
public interface ComponentHolder {
    Looper getApplicationLooper();
}
