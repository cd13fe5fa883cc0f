/*
 * A set view over a wrapped entry set. It passes iteration and size through to that set, and
 * AbstractSet builds its other read operations on these two.
 */
package app.core;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/** The entries of a {@link RequestHeaders} map. */
public final class HeaderEntries extends AbstractSet {
    private final Set entries;

    public HeaderEntries(Set entries) {
        this.entries = entries;
    }

    @Override
    public Iterator iterator() {
        return entries.iterator();
    }

    @Override
    public int size() {
        return entries.size();
    }
}
