package app.core;

import android.view.Gravity;

import kotlin.jvm.functions.Function0;

/**
 * Small node builders that the channel view and the overlays over the main screen share: boxes,
 * columns, rows, texts, buttons and a dialog box that covers its host.
 */
final class OverlayNodes {
    /** The dim layer behind a dialog. */
    static final long SCRIM = ComposeNode.colorOf(0xB3000000L);

    private OverlayNodes() {
    }

    /** The texts of the current composition (the provided ResourceProvider). */
    static ResourceProvider texts(Composer composer) {
        return (ResourceProvider) composer.consume(LocalResourceProvider.LOCAL);
    }

    /** A layout node of kind (MeasurePolicy.BOX, COLUMN or ROW) with children gravity and spacing. */
    static ComposeNode layout(int kind, int gravity, float spacing, Modifier modifier) {
        ComposeNode node = new ComposeNode(ComposeNode.LAYOUT);
        node.policy = new MeasurePolicy(kind, gravity, spacing);
        node.modifier = modifier == null ? EmptyModifier.INSTANCE : modifier;
        return node;
    }

    static ComposeNode text(Composer composer, CharSequence text, long color, float sizeSp, boolean bold) {
        ComposeNode node = ComposeNode.text(text);
        node.color = color;
        node.fontSizeSp = sizeSp;
        node.bold = bold;
        return composer.emit(node);
    }

    static ComposeNode button(Composer composer, CharSequence label, Function0 onClick) {
        ComposeNode node = new ComposeNode(ComposeNode.BUTTON);
        node.text = label;
        node.onClick = onClick;
        node.modifier = EmptyModifier.INSTANCE.with("focusable", Boolean.TRUE);
        return composer.emit(node);
    }

    /**
     * A dialog: a box that fills its host over the content, dimmed, with a centred card (wider on a
     * TV) that holds what content emits, one element under the other; the card holds the focus
     * while it shows (ComposeHostView's dialogs).
     */
    static void dialog(Composer composer, boolean wide, Runnable content) {
        ComposeNode scrim = layout(MeasurePolicy.BOX, Gravity.CENTER, 0f,
                EmptyModifier.INSTANCE.with("fillMaxSize", 1f).with("background", SCRIM)
                        .with("clickable", (Function0) () -> kotlin.Unit.INSTANCE));
        ComposeNode card = layout(MeasurePolicy.COLUMN, Gravity.CENTER_HORIZONTAL, 12f,
                EmptyModifier.INSTANCE.with("width", wide ? 560f : 320f).with("background", AppColors.card)
                        .with("padding", new float[]{24f, 24f, 24f, 24f}).with("dialog", Boolean.TRUE));
        composer.emit(scrim, () -> composer.emit(card, content));
    }
}
