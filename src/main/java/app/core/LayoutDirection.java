package app.core;

/** The layout direction (Compose's LayoutDirection). */
public enum LayoutDirection {
    Ltr,
    Rtl
}
