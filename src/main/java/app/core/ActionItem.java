package app.core;

import kotlin.jvm.functions.Function1;

/** A text context-menu item: key, label, icon (0 for none) and click (given the menu session). */
public final class ActionItem extends HandleOwner implements ItemHolder2 {
    public final Object key;
    public final int icon;

    public ActionItem(Object key, String label, int icon, Function1 onClick) {
        super(label, onClick);
        this.key = key;
        this.icon = icon;
    }
}
