package app.core;

import kotlin.jvm.functions.Function1;

/** The Text composable under the name the review prompt calls: the same as TextKt.text. */
public final class TextComposables {
    private TextComposables() {
    }

    /** Text with Compose's full parameter list, changed flags and defaults mask (see TextKt.text). */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        TextKt.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap,
                maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
