package app.core;

/** What a text field's context menu loads its extra items from (an ImageLoader on API 28+). */
public interface ImageHolder {
}
