package app.core;

/** The shared empty set (androidx.collection's emptyScatterSet()). */
public final class ScatterSets {
    public static final ItemSet EMPTY = new ItemSet(0);

    private ScatterSets() {
    }
}
