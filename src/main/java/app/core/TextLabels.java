/*
 * Forwards every argument unchanged and in the same order to TextKt.text, so a screen text slot
 * emits the same node.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** The Text composable under the name the screen text slots call (TextKt.text, same parameters). */
public final class TextLabels {
    private TextLabels() {
    }

    public static void label(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object overflow, long lineHeight, int textAlign, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        // Null modifiers and the bits of the defaults mask are resolved inside TextKt.text, not
        // here.
        TextKt.text(text, modifier, color, fontSize, fontWeight, letterSpacing, overflow, lineHeight, textAlign, softWrap,
                maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
