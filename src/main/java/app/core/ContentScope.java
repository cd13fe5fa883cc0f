package app.core;

/** The receiver of a screen's box content (Compose's BoxScope) under the name the screens use. */
public interface ContentScope {
}
