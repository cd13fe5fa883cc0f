package app.core;

import android.os.Looper;

/** Gives the looper that playback (or preloading) runs on. */
public interface LooperProvider {
    Looper getLooper();
}
