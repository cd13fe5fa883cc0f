package app.core;

/** Holds the selection handle, null while none is attached. */
public final class SelectionHolder {
    public SelectionHandle handle;

    /** As a saveable-state holder: the registries of the keys now shown (values: SelectionValue). */
    public final ItemMap map = new ItemMap();
    /** The same registries, as read when a key leaves. */
    public final ItemMap bag = map;
    /** As a saveable-state holder: the saved states of the keys not shown now (key to a map of values). */
    public final java.util.Map items = new java.util.LinkedHashMap();
    /** The same saved states, as written when a key leaves. */
    public final java.util.Map selections = items;
}
