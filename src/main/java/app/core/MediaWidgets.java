package app.core;

/** Image and status composables of the app under the name its files call. */
public final class MediaWidgets {
    /** The shape of the app's cards and panels. */
    public static final CornerShape roundedShape = new CornerShape(16f);

    private MediaWidgets() {
    }

    /** An image element: painter is a drawable resource id (painterResource), a Bitmap or a Drawable. */
    public static void Image(Object painter, String contentDescription, Modifier modifier, Object alignment,
            Object contentScale, float alpha, Object colorFilter, Composer composer, int changed, int defaults) {
        ComposeNode node = new ComposeNode(ComposeNode.IMAGE);
        node.image = painter instanceof BitmapImage ? ((BitmapImage) painter).bitmap : painter;
        node.text = contentDescription;
        if (modifier != null) {
            node.modifier = modifier;
        }
        composer.emit(node);
    }

    /** An image of a bitmap (Compose's Image(ImageBitmap, ...)) as the web checkout calls it. */
    public static void image(BitmapImage bitmap, String contentDescription, Modifier modifier, Object alignment,
            Composer composer, int changed, int defaults) {
        Image(bitmap, contentDescription, modifier, alignment, null, 1.0f, null, composer, changed, defaults);
    }

    /** One line that says whether watching updates are on, in the interface language. */
    public static void NotificationStatusSection(boolean enabled, boolean arabic, Composer composer, int changed) {
        composer.startRestartGroup(-1588741349);
        String status;
        if (enabled) {
            status = arabic ? "\u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a \u0645\u0641\u0639\u0651\u0644\u0629" : "Updates enabled";
        } else {
            status = arabic ? "\u0627\u0644\u062a\u062d\u062f\u064a\u062b\u0627\u062a \u0645\u062a\u0648\u0642\u0641\u0629" : "Updates are off";
        }
        ComposeNode node = ComposeNode.text(status);
        node.color = AppColors.textSecondary;
        composer.emit(node);
        composer.endRestartGroup();
    }
}
