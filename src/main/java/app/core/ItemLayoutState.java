package app.core;

/** A lazy list's item provider (Compose's LazyListItemProviderImpl): its state, its items and their key map. */
public final class ItemLayoutState {
    public final ItemLayoutConfig state;
    public final ListLayoutState content;
    public final StateBinding keyIndexMap;
    /** The receiver of each item's content; null where none is given. */
    public final ItemScope itemScope;

    public ItemLayoutState(ItemLayoutConfig state, ListLayoutState content, StateBinding keyIndexMap) {
        this(state, content, null, keyIndexMap);
    }

    public ItemLayoutState(ItemLayoutConfig state, ListLayoutState content, ItemScope itemScope, StateBinding keyIndexMap) {
        this.state = state;
        this.content = content;
        this.itemScope = itemScope;
        this.keyIndexMap = keyIndexMap;
    }
}
