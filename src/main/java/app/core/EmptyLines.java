/*
 * A single shared line source that yields nothing, so a loop over it ends at once.
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;

/** A line sequence with no lines. */
public final class EmptyLines implements IteratorSource {
    public static final EmptyLines INSTANCE = new EmptyLines();

    private EmptyLines() {
    }

    @Override
    public Iterator iterator() {
        // The shared iterator's hasNext is always false.
        return Collections.emptyIterator();
    }
}
