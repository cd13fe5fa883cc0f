package app.core;

import android.view.KeyEvent;

/** A key event as Compose hands it to onKeyEvent handlers: a wrapper of the Android KeyEvent. */
public class KeyInput {
    public final KeyEvent nativeEvent;

    public KeyInput(KeyEvent nativeEvent) {
        this.nativeEvent = nativeEvent;
    }
}
