package app.core;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

/** The Compose key event under the other name the key handlers use (the same wrapper as KeyInput). */
public class KeyEventHolder extends KeyInput {

    public KeyEventHolder(KeyEvent nativeEvent) {
        super(nativeEvent);
    }

    /**
     * A handler of Android KeyEvents (what the stand-in's onKeyEvent modifier delivers) that hands
     * each event, wrapped, to a Compose key handler and returns its answer.
     */
    public static Function1 onNative(Function1 handler) {
        return event -> handler.invoke(new KeyEventHolder((KeyEvent) event));
    }
}
