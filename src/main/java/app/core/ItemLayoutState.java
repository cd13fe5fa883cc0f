package app.core;

/** A lazy list's item provider (Compose's LazyListItemProviderImpl): its state, its items and their key map. */
public final class ItemLayoutState {
    public final ItemLayoutConfig state;
    public final ListLayoutState content;
    public final StateBinding keyIndexMap;

    public ItemLayoutState(ItemLayoutConfig state, ListLayoutState content, StateBinding keyIndexMap) {
        this.state = state;
        this.content = content;
        this.keyIndexMap = keyIndexMap;
    }
}
