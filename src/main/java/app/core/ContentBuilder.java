package app.core;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/** The content of a shown text context menu: its entries (Entry values and HashCodeUtil.SEPARATOR). */
public final class ContentBuilder {
    /** One clickable row: label (a composable returning its text), icon (composable or null) and click. */
    public static final class Entry {
        public final Object label;
        public final Object icon;
        public final Function0 onClick;

        public Entry(Object label, Object icon, Function0 onClick) {
            this.label = label;
            this.icon = icon;
            this.onClick = onClick;
        }
    }

    public final List<Object> entries = new ArrayList<>();

    /** Adds a row (Compose's ContextMenuScope.item; defaults is the decompiled default-argument mask). */
    public static void addItem(ContentBuilder builder, Object label, ModifierSlot icon, Function0 onClick, int defaults) {
        builder.entries.add(new Entry(label, icon, onClick));
    }
}
