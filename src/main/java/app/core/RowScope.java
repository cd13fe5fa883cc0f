package app.core;

/** The receiver of a row's content (Compose's RowScope); the home's category tiles are composed in one. */
public interface RowScope {
    /** The row scope of the stand-in layouts: no row-only modifiers are needed. */
    RowScope INSTANCE = new RowScope() {
    };
}
