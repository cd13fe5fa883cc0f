package app.core;

/** Scrolls a list so the item at index is shown. */
public interface ListScroller {
    void scrollToIndex(int index);
}
