package app.core;

import kotlin.jvm.functions.Function0;

/**
 * What a text field's horizontal scroller measures with (Compose's HorizontalScrollLayoutModifier):
 * the cursor offset, the scroll position, the shown text and the text layout's provider.
 */
public final class MeasureArgs {
    public final int index;
    public final ScrollDelta delta;
    public final LabelHolder labels;
    public final Function0 provider;

    public MeasureArgs(int index, ScrollDelta delta, LabelHolder labels, Function0 provider) {
        this.index = index;
        this.delta = delta;
        this.labels = labels;
        this.provider = provider;
    }
}
