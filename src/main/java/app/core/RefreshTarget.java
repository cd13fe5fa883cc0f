package app.core;

/** Something that can be refreshed. */
public interface RefreshTarget {
    void refresh();
}
