package app.core;

/** The key of a semantics property (Compose's SemanticsPropertyKey). */
public final class SemanticsPropertyKey {
    public final String name;
    public final boolean importantForAccessibility;

    public SemanticsPropertyKey(String name, boolean importantForAccessibility) {
        this.name = name;
        this.importantForAccessibility = importantForAccessibility;
    }

    /** Whether a node holding this property matters to accessibility services. */
    public boolean isImportantForAccessibility() {
        return importantForAccessibility;
    }

    @Override
    public String toString() {
        return "AccessibilityKey: " + name;
    }
}
