package app.core;

/** Compose's Text under the name the app's files call: emits a text node. */
public final class TextWidgets {
    private TextWidgets() {
    }

    /**
     * A text element. A color or font size of 0, a null weight and maxLines of 0 or less keep the
     * defaults; the remaining styling is not carried by the stand-in.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontWeight,
            long letterSpacing, TextAlignValue textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object style, Composer composer, int changed,
            int changed1, int defaults) {
        ComposeNode node = ComposeNode.text(text);
        if (modifier != null) {
            node.modifier = modifier;
        }
        node.color = color;
        node.fontSizeSp = Units.spValue(fontSize);
        node.bold = FontWeights.isBold(fontWeight);
        node.maxLines = Math.max(maxLines, 0);
        composer.emit(node);
    }
}
