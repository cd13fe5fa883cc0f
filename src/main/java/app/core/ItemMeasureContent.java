package app.core;

/** The scope a lazy layout measures its items in: its items source and the measure scope. */
public final class ItemMeasureContent {
    public final LazyItemsSource items;
    public final ScopedFlowProvider scope;

    public ItemMeasureContent(LazyItemsSource items, ScopedFlowProvider scope) {
        this.items = items;
        this.scope = scope;
    }
}
