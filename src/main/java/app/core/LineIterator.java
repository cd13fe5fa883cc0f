/*
 * Returns the lines of text one at a time. Each call scans from position to the next '\n' or '\r',
 * and "\r\n" counts as a single break. The last piece is always returned, even when it is empty.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Iterates the lines of a text (Kotlin's lineSequence()): split at "\r\n", "\n" or "\r". */
public final class LineIterator implements Iterator {
    public final String text;
    private int position;
    private boolean done;

    public LineIterator(String text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public Object next() {
        if (done) {
            throw new NoSuchElementException();
        }
        int end = position;
        while (end < text.length() && text.charAt(end) != '\n' && text.charAt(end) != '\r') {
            end++;
        }
        String line = text.substring(position, end);
        // Hitting the end sets done. So "a\r\nb\n" gives "a", "b", then "", and an empty text
        // gives one empty line.
        if (end >= text.length()) {
            done = true;
        } else if (text.charAt(end) == '\r' && end + 1 < text.length() && text.charAt(end + 1) == '\n') {
            position = end + 2;
        } else {
            position = end + 1;
        }
        return line;
    }
}
