package app.core;

/** A text field's context menu: the items (data) that its nodes contribute. */
public final class ContextMenuState {
    public final TextContextMenuData data = new TextContextMenuData();

    public TextContextMenuData data() {
        return data;
    }
}
