package app.core;

import android.content.Context;

/** Adds the system's text-classifier items to a text context menu. */
public final class ImageLoader implements ImageHolder {
    private ImageLoader() {
    }

    /** Adds item as a row: its label, its icon and its action. */
    public static void addImageItem(ContentBuilder builder, Context context, ImageItem item) {
        builder.entries.add(new ContentBuilder.Entry(item.label, item.icon, item.onClick));
    }

    /** Loads the classifier's items for text over selection into menu, then calls done; the stand-in classifies nothing. */
    public void load(EventBusHolder menu, String text, long selection, StateAction done) {
        done.invoke(menu);
    }
}
