package app.core;

import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function0;

/** A text context-menu item offered by the system's text classifier: label, icon and action. */
public final class ImageItem implements ItemHolder2 {
    public final String label;
    public final Drawable icon;
    public final Function0 onClick;

    public ImageItem(String label, Drawable icon, Function0 onClick) {
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
    }
}
