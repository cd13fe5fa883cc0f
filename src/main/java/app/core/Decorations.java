package app.core;

/** Background and card content helpers under the names the screen text slots call. */
public final class Decorations {
    private Decorations() {
    }

    /** modifier followed by a background of color in shape (the view builder paints the colour). */
    public static UiModifier background(Modifier modifier, long color, Object shape) {
        Modifier result = modifier.with("background", color);
        return (UiModifier) (shape == null || shape == RoundedShape.RECTANGLE ? result : result.with("shape", shape));
    }

    /** A card's column holding content (a composable of the card's column scope). */
    public static void provideContent(ModifierSlot content, Composer composer, int changed) {
        ComposeNode column = new ComposeNode(ComposeNode.LAYOUT);
        column.policy = new MeasurePolicy(MeasurePolicy.COLUMN, 0, 0.0f);
        composer.emit(column, () -> content.invoke(SlotScope.INSTANCE, composer, changed));
    }
}
