package app.core;

/** A catalog title as the load-more loader's list holds it (ContentItem implements it). */
public interface StreamResult {
}
