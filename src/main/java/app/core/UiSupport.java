package app.core;

import kotlin.jvm.functions.Function0;

/** The membership screens' building blocks: a dialog card and an action button with its note. */
public final class UiSupport {
    private UiSupport() {
    }

    /** content as a dialog's card (BorderKt.container). */
    public static void showContent(ComposableLambdaImpl content, Composer composer, int changed) {
        BorderKt.container(content, composer, changed);
    }

    /** A button labelled label with note under it; tv takes the button out of touch mode's way (it takes focus). */
    public static void actionButton(String label, String note, boolean tv, Function0 onClick, Composer composer, int changed) {
        HomeContent.button(composer, label, onClick, EmptyModifier.INSTANCE.with("focusable", tv).with("testTag", label));
        HomeContent.text(composer, note, Palette.mutedColor, 12, false, EmptyModifier.INSTANCE);
    }
}
