package app.core;

import kotlin.jvm.functions.Function1;

/** The Text composable of the UI facade: emits a text node. */
public final class TextKt {
    private TextKt() {
    }

    /**
     * Text(text, modifier, color, fontSize, fontWeight, letterSpacing, overflow, lineHeight,
     * textAlign, softWrap, maxLines, minLines, onTextLayout, style) with the composable's changed
     * flags and Compose's defaults mask of Text over its full parameter list (bit 1 modifier, 2
     * colour, 3 font size, 5 font weight, 13 max lines: a set bit means "not given").
     */
    public static void text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object overflow, long lineHeight, int textAlign, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        ComposeNode node = ComposeNode.text(text);
        node.modifier = (defaults & (1 << 1)) != 0 || modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.color = (defaults & (1 << 2)) != 0 ? 0L : color;
        if ((defaults & (1 << 3)) == 0 && TextUnits.rawType(fontSize) == TextUnits.SP) {
            node.fontSizeSp = TextUnits.rawValue(fontSize);
        }
        node.bold = (defaults & (1 << 5)) == 0 && (fontWeight instanceof FontWeight ? ((FontWeight) fontWeight).isBold()
                : FontWeights.isBold(fontWeight));
        node.maxLines = (defaults & (1 << 13)) != 0 ? 0 : maxLines;
        composer.emit(node);
    }

    /** Compose's ProvideTextStyle: runs content (a composable lambda); the stand-in's texts carry their own style. */
    public static void ProvideTextStyle(Object style, Object content, Composer composer, int changed) {
        ((kotlin.jvm.functions.Function2) content).invoke(composer, 0);
    }

    /** text(...) under the name Discover calls. */
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object overflow, long lineHeight, int textAlign, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        text(text, modifier, color, fontSize, fontWeight, letterSpacing, overflow, lineHeight, textAlign, softWrap, maxLines, minLines,
                onTextLayout, style, composer, changed, changed1, defaults);
    }

    /**
     * Text with the parameters in the order the update screen passes them. defaults is Compose's
     * defaults bitmask of Text over its full parameter list (bit 13: maxLines not given, so
     * unlimited); fontSize is a TextUnit (TextUnits). textAlign, letterSpacing, lineHeight and the
     * rest are not applied by the view builder.
     */
    public static void renderText(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            TextOverflowTag textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, Object style, Composer composer, int changed, int changed1, int defaults) {
        ComposeNode node = ComposeNode.text(text);
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        node.color = color;
        if (TextUnits.rawType(fontSize) == TextUnits.SP) {
            node.fontSizeSp = TextUnits.rawValue(fontSize);
        }
        node.bold = fontWeight != null && fontWeight.isBold();
        node.maxLines = (defaults & (1 << 13)) != 0 ? 0 : maxLines;
        composer.emit(node);
    }
}
