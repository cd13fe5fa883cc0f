package app.core;

import kotlin.jvm.functions.Function1;

/** Compose's onKeyEvent modifier: onKey gets each key event and answers whether it used it. */
public final class KeyModifiers {
    private KeyModifiers() {
    }

    public static Modifier onKeyEvent(Modifier modifier, Function1 onKey) {
        return modifier.with("onKeyEvent", onKey);
    }
}
