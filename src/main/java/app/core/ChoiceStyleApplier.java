package app.core;

import com.inmobi.cmp.data.model.ChoiceStyle;

/** Applies the app's style to the consent screens: the screens read the current style. */
public final class ChoiceStyleApplier {
    public static volatile ChoiceStyle current;

    private ChoiceStyleApplier() {
    }

    public static void apply(ChoiceStyle style) {
        current = style;
    }
}
