package app.core;

/** Compose's CircularProgressIndicator; the stand-in shows a still hourglass in color. */
public final class Spinners {
    private Spinners() {
    }

    public static void circular(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, float gapSize,
            Composer composer, int changed) {
        ComposeNode node = ComposeNode.text("\u231B");
        node.color = color;
        node.modifier = modifier;
        composer.emit(node);
    }
}
