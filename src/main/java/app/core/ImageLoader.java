package app.core;

import android.content.Context;

/** Adds the system's text-classifier items to a text context menu. */
public final class ImageLoader {
    private ImageLoader() {
    }

    /** Adds item as a row: its label, its icon and its action. */
    public static void addImageItem(ContentBuilder builder, Context context, ImageItem item) {
        builder.entries.add(new ContentBuilder.Entry(item.label, item.icon, item.onClick));
    }
}
