package app.core;

/** A pager's page provider (Compose's PagerLazyLayoutItemProvider): its state, its pages and their key map. */
public final class FeedLayoutState {
    public final FeedSource state;
    public final CallbackModifier content;
    public final StateBinding keyIndexMap;

    public FeedLayoutState(FeedSource state, CallbackModifier content, StateBinding keyIndexMap) {
        this.state = state;
        this.content = content;
        this.keyIndexMap = keyIndexMap;
    }
}
