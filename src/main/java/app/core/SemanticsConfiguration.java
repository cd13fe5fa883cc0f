package app.core;

/** The semantics properties of a node and whether it merges its descendants' semantics. */
public final class SemanticsConfiguration {
    public final SemanticsPropertyMap map = new SemanticsPropertyMap();
    public boolean isMergingSemanticsOfDescendants;
}
