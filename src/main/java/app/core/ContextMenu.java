package app.core;

/** The text context menu on the UI stand-in: one text per item, under the anchor. */
public final class ContextMenu {
    private ContextMenu() {
    }

    public static void show(ClosableHandle anchor, TextContextMenuData data, Composer composer, int changed) {
        for (Object item : data.items) {
            composer.emit(ComposeNode.text(String.valueOf(item)));
        }
    }
}
