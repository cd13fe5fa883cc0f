package app.core;

/** The direction of a run of laid-out text (Compose's ResolvedTextDirection). */
public enum ShapeSpec {
    Ltr,
    Rtl
}
