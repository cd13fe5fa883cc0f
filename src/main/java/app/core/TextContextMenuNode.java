package app.core;

/** A node that contributes data to the text context menu (TextContextMenuDataNode). */
public class TextContextMenuNode extends Props implements TraversableNode {
    public static final Object TRAVERSE_KEY = "TextContextMenuDataNode.TraverseKey";
    public final TextContextMenuData data = new TextContextMenuData();

    @Override
    public Object defaultValue() {
        return TRAVERSE_KEY;
    }
}
