package app.core;

/** Compose's Icon composable: the icon's glyph in tint, described by contentDescription. */
public final class Icons {
    private Icons() {
    }

    public static void Icon(IconVector icon, String contentDescription, Modifier modifier, long tint, Composer composer, int changed) {
        ComposeNode node = ComposeNode.text(icon.glyph);
        node.color = tint;
        node.modifier = contentDescription == null ? modifier : modifier.with("contentDescription", contentDescription);
        composer.emit(node);
    }
}
