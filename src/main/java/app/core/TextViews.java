package app.core;

/** Compose's Text element under the name the app's files call. */
public final class TextViews {
    private TextViews() {
    }

    /**
     * Emits a text. color and fontSize are Compose colour and TextUnit longs (0 and 16 or an
     * unspecified size keep the defaults); maxLines 0 or less means no limit. The other arguments
     * (letter spacing, alignment, line height, overflow, wrapping, minimum lines, layout callback,
     * style and the change and default masks) are not used by the stand-in.
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, WeightValue weight, long letterSpacing,
                            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
                            Object onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        ComposeNode node = ComposeNode.text(text);
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        if (color != 0L && color != 16L) {
            node.color = color;
        }
        if (TextUnits.rawType(fontSize) == TextUnits.SP) {
            node.fontSizeSp = TextUnits.rawValue(fontSize);
        }
        node.bold = weight != null && weight.weight >= 600;
        node.maxLines = maxLines > 0 ? maxLines : 0;
        composer.emit(node);
    }

    /** A text's container: runs content (a composable slot) with the text's layout. */
    public static void textContainer(Object layout, ModifierSlot content, Composer composer, int changed) {
        content.invoke(layout, composer, 0);
    }
}
