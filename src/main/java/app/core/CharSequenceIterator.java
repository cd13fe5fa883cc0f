/*
 * A cursor over a CharSequence: hasNext and next share the public index, which next advances by
 * one after reading each char.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the chars of a CharSequence as Character values. */
public final class CharSequenceIterator implements Iterator {
    public final CharSequence text;
    public int index;

    public CharSequenceIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return index < text.length();
    }

    @Override
    public Object next() {
        // Length is reread on each call, so a sequence that shrinks ends the iteration early.
        if (index >= text.length()) {
            throw new NoSuchElementException(String.valueOf(index));
        }
        return text.charAt(index++);
    }
}
