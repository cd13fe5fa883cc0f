package app.core;

/** The receiver of a card's column content (Compose's ColumnScope) under the name the screens use. */
public interface CardColumnScope {
}
