package app.core;

/** A list entry that stands in for content not loaded yet. */
public final class PlaceholderItem {
}
