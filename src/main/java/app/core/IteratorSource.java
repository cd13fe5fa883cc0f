package app.core;

import java.util.Iterator;

/** A lazily iterated sequence of values (Kotlin's Sequence). */
public interface IteratorSource {
    Iterator iterator();
}
