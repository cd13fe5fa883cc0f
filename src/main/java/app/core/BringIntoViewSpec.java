package app.core;

/** How a scroll container scrolls to bring content into view (Compose's BringIntoViewSpec). */
public interface BringIntoViewSpec {
}
