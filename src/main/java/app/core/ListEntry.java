package app.core;

/** An entry of a scrollable list, by its key. */
public interface ListEntry {
    String getKey();
}
