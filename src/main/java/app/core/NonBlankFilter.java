/*
 * A singleton predicate that returns true when a CharSequence holds any non-whitespace character.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** The predicate "the text is not blank". */
public final class NonBlankFilter implements Function1 {
    public static final NonBlankFilter INSTANCE = new NonBlankFilter();

    private NonBlankFilter() {
    }

    @Override
    public Object invoke(Object text) {
        // Empty or whitespace-only text gives false.
        return !kotlin.text.StringsKt.isBlank((CharSequence) text);
    }
}
