package app.core;

/** Compose's Box(modifier) without content: a layer of its own (a background, a scrim, a bar). */
public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        composer.emit(OverlayNodes.layout(MeasurePolicy.BOX, 0, 0f, modifier));
    }
}
