package app.core;

import android.view.Gravity;

import kotlin.jvm.functions.Function0;

/** The start-up notice page of the main screen (shown until the user continues to the channels). */
public final class Closer {
    private Closer() {
    }

    /**
     * A page of its own: title, message, a checkbox (its state shown as a ticked or empty box; a
     * click calls onCheckedChange) and "Continue", enabled only while canContinue and onContinue is
     * there (a click calls onContinue).
     */
    public static void NoticeScreen(String title, String message, boolean checked, boolean canContinue,
            Function0 onCheckedChange, Function0 onContinue, Composer composer, int changed) {
        composer.startRestartGroup(1496237411);
        ResourceProvider texts = (ResourceProvider) composer.consume(LocalResourceProvider.LOCAL);
        ComposeNode page = OverlayNodes.layout(MeasurePolicy.BOX, Gravity.CENTER, 0f,
                EmptyModifier.INSTANCE.with("fillMaxSize", 1f).with("background", AppColors.surface));
        ComposeNode column = OverlayNodes.layout(MeasurePolicy.COLUMN, Gravity.CENTER_HORIZONTAL, 14f,
                EmptyModifier.INSTANCE.with("padding", new float[]{28f, 28f, 28f, 28f}));
        composer.emit(page, () -> composer.emit(column, () -> {
            OverlayNodes.text(composer, title == null ? "" : title, AppColors.textPrimary, 24f, true);
            if (message != null && !message.isEmpty()) {
                OverlayNodes.text(composer, message, AppColors.textSecondary, 15f, false);
            }
            ComposeNode box = OverlayNodes.button(composer,
                    (checked ? "\u2611 " : "\u2610 ") + texts.getString("notice_checkbox"), onCheckedChange);
            box.modifier = box.modifier.with("testTag", "notice_checkbox");
            boolean enabled = canContinue && onContinue != null;
            ComposeNode proceed = OverlayNodes.button(composer, texts.getString("notice_continue"),
                    enabled ? onContinue : null);
            proceed.enabled = enabled;
            proceed.bold = true;
            proceed.modifier = proceed.modifier.with("testTag", "notice_continue");
        }));
        composer.endRestartGroup();
    }

    /** Folds text's hash (0 for null) into acc: (acc + hash) * 31 (Kotlin data-class hashing). */
    public static int hashString(String text, int acc) {
        return (acc + (text == null ? 0 : text.hashCode())) * 31;
    }

    /** Same fold as hashString, with the text first (the name AdvancedUILabels' hash uses). */
    public static int combine(String text, int acc) {
        return hashString(text, acc);
    }

    /** Same fold as hashString (the name ConsentOptionsScreen's hash uses). */
    public static int hashNext(String text, int acc) {
        return hashString(text, acc);
    }

    /** A key handler on the element (Compose's onKeyEvent): onKey gets each key event and answers whether it used it. */
    public static ComposeState attachHandler(ComposeState modifier, kotlin.jvm.functions.Function1 onKey) {
        return (ComposeState) KeyModifiers.onKeyEvent(modifier, onKey);
    }
}
