package app.core;

import java.util.ArrayList;

/** A growing list whose build makes an ImmutableList of its elements (Guava's ImmutableList.Builder). */
public final class ListBuilder extends ArrayList {
    public ListBuilder() {
    }

    public ListBuilder(int expectedSize) {
        super(expectedSize);
    }

    /** The elements so far as an ImmutableList; null elements are rejected. */
    public ImmutableList build() {
        Object[] elements = toArray();
        ColorKt.checkElementsNotNull(elements, elements.length);
        return ImmutableList.createFromArray(elements, elements.length);
    }
}
