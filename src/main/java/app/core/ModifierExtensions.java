package app.core;

import kotlin.jvm.functions.Function1;

/** Drawing modifiers under the name the app's files call. */
public final class ModifierExtensions {
    private ModifierExtensions() {
    }

    /** Draws onDraw behind the content; the stand-in does no drawing and carries the block. */
    public static Modifier drawBehind(Modifier modifier, Function1 onDraw) {
        return modifier.with("drawBehind", onDraw);
    }
}
