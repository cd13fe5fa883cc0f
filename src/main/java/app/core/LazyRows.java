/*
 * Lays out every entry that the content lambda registers, side by side in one row node. The
 * content runs first into a ListContentBuilder. Then the row is emitted with a child block that
 * composes entries 0 up to the entry count.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/** Compose's LazyRow: content's items side by side in a row (the stand-in composes them all). */
public final class LazyRows {
    private LazyRows() {
    }

    public static void row(Object modifier, Object state, Object contentPadding, Object arrangement, Object verticalAlignment,
            Object flingBehavior, boolean userScrollEnabled, Object overscroll, Function1 content, Composer composer, int changed,
            int defaults) {
        ListContentBuilder builder = new ListContentBuilder();
        content.invoke(builder);
        // Children are centred vertically, and the gap between them comes from arrangement through
        // LayoutSupport.spacingOf.
        ComposeNode row = OverlayNodes.layout(MeasurePolicy.ROW, android.view.Gravity.CENTER_VERTICAL, LayoutSupport.spacingOf(arrangement),
                null);
        composer.emit(row, () -> builder.compose(composer, 0, builder.entries.size()));
    }
}
