package app.core;

/** A list read by index, as IndexedListIterator walks it. */
public interface ElementList {
    Object get(int index);

    int size();
}
