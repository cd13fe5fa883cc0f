package app.core;

/** A row or column child's parent data (Compose's RowColumnParentData): its own cross alignment, or null. */
public final class ChildLayoutData {
    public CrossAlignment crossAlignment;
}
