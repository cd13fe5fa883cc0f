package app.core;

/** A separator between groups of text context-menu items. */
public final class SeparatorItem implements ItemHolder2 {
    public static final SeparatorItem INSTANCE = new SeparatorItem();

    private SeparatorItem() {
    }
}
