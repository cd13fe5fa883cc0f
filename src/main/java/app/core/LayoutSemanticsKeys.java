package app.core;

/** Semantics keys about layout; primaryKey marks a node whose bounds use the minimum touch target. */
public final class LayoutSemanticsKeys {
    public static final SemanticsPropertyKey primaryKey = new SemanticsPropertyKey("TouchTarget", false);

    private LayoutSemanticsKeys() {
    }
}
