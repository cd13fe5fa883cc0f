package app.core;

import kotlin.jvm.functions.Function0;

/** Discover's page widgets: its text colours, the Watch button and the side column's icon actions. */
public final class DiscoverWidgets {
    public static final long primaryColor = ComposeNode.colorOf(0xFFFFFFFFL);
    public static final long secondaryColor = ComposeNode.colorOf(0xFFB8C0CCL);

    private DiscoverWidgets() {
    }

    /** The page's Watch (or Continue) button. */
    public static void watchButton(String text, Modifier modifier, Function0 onClick, Composer composer, int changed, int defaults) {
        ComposeNode button = new ComposeNode(ComposeNode.BUTTON);
        button.text = text;
        button.bold = true;
        button.onClick = onClick;
        button.modifier = modifier;
        composer.emit(button);
    }

    /** One icon action of the side column: the icon over its label, both clickable. */
    public static void sideAction(String label, IconVector icon, Function0 onClick, Composer composer, int changed) {
        ComposeNode action = OverlayNodes.layout(MeasurePolicy.COLUMN, android.view.Gravity.CENTER_HORIZONTAL, 2f,
                JsonUtils.clickable(ModifierCompanion.INSTANCE, true, null, onClick, 0));
        composer.emit(action, () -> {
            Icons.Icon(icon, null, ModifierCompanion.INSTANCE, primaryColor, composer, 0);
            OverlayNodes.text(composer, label, primaryColor, 11f, false);
        });
    }
}
