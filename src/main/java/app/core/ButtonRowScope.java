package app.core;

/** The receiver of a button's content (Compose's RowScope) under the name the screens use. */
public interface ButtonRowScope {
}
