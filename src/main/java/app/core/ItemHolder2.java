package app.core;

/** One entry of a text context menu (an ActionItem, ImageItem or SeparatorItem). */
public interface ItemHolder2 {
}
