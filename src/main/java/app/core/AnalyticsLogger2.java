package app.core;

/** Shared static helpers under the name the app's files call (renamed library functions). */
public final class AnalyticsLogger2 {
    private AnalyticsLogger2() {
    }

    /** value sp as a Compose TextUnit. */
    public static long sp(int value) {
        return TextUnits.pack(TextUnits.SP, value);
    }

    /**
     * A panel (Compose's clickable Surface): a box with the modifier and the semantics that runs
     * onClick when clicked and shows content inside.
     */
    public static void contentPanel(kotlin.jvm.functions.Function0 onClick, Modifier modifier, SemanticsConfig semantics,
            ContentSpec content, Composer composer, int changed) {
        ComposeNode box = new ComposeNode(ComposeNode.LAYOUT);
        box.policy = new MeasurePolicy(MeasurePolicy.BOX, 0, 0f);
        Modifier base = modifier == null ? EmptyModifier.INSTANCE : modifier;
        box.modifier = onClick == null ? base : base.with("clickable", onClick);
        composer.emit(box, () -> content.invoke(composer, Integer.valueOf(0)));
    }

    /** The application context, kept by MainActivity so it outlives the activity. */
    public static android.content.Context context;

    /** Gives each view (null ones skipped) font's typeface and size; a null font changes nothing. */
    public static void applyFont(FontStyle font, android.widget.TextView... views) {
        if (font == null) {
            return;
        }
        for (android.widget.TextView view : views) {
            if (view == null) {
                continue;
            }
            if (font.typeface != null) {
                view.setTypeface(font.typeface);
            }
            if (font.size != null) {
                view.setTextSize(font.size.floatValue());
            }
        }
    }
}
