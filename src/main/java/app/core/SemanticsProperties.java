/*
 * Holds four shared semantics property keys as constants; callers must use these exact instances,
 * because SemanticsPropertyKey defines no equals and map lookups compare by identity.
 */
package app.core;

/** Semantics property keys that the uncovered-node search reads. */
public final class SemanticsProperties {
    public static final SemanticsPropertyKey verticalScrollAxisRange = new SemanticsPropertyKey("VerticalScrollAxisRange", true);
    public static final SemanticsPropertyKey horizontalScrollAxisRange = new SemanticsPropertyKey("HorizontalScrollAxisRange", true);
    public static final SemanticsPropertyKey hiddenKey = new SemanticsPropertyKey("HideFromAccessibility", true);
    /**
     * The only key of the four not marked important for accessibility.
     */
    public static final SemanticsPropertyKey invisibleKey = new SemanticsPropertyKey("InvisibleToUser", false);

    private SemanticsProperties() {
    }
}
