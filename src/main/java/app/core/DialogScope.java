package app.core;

/** The receiver of a dialog's or panel's column content (Compose's ColumnScope) under the name the screens use. */
public interface DialogScope {
}
