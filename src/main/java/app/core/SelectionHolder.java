package app.core;

/** Holds the selection handle, null while none is attached. */
public final class SelectionHolder {
    public SelectionHandle handle;
}
